/*
 * Relative layout that builds a j_2 from the activity and three strings, then passes each
 * intercepted touch to that j_2's a method unless touchBlocked is set.
 */
package adoverlay;

import android.app.Activity;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import app.settings.j_2;

public final class TouchInterceptLayout extends RelativeLayout
{
    public TouchInterceptLayout(Activity activity, String key, String data, String assetId)
    {
        super(activity);
        j_2 s = new j_2(activity);
        s.c = key;
        this.adView = s;
        this.adView.e = data;
        this.adView.d = assetId;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent)
    {
        if(!touchBlocked)
        {
            adView.a(motionEvent);
        }

        // Returning false lets child views still receive every touch.
        return false;
    }

    public final j_2 adView;
    public boolean touchBlocked;
}
