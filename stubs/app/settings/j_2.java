// Stand-in for the Google Mobile Ads debug gesture helper of an ad overlay: a two-finger press
// held for two seconds writes the ad's debug info (c = ad unit / key, e = data, d = asset id) to the log.
package app.settings;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;

public final class j_2 {
    final Context context;
    public String c, d, e;
    long pressedAt = -1;

    public j_2(Context context) {
        this.context = context;
    }

    public void a(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_POINTER_DOWN && event.getPointerCount() == 2) {
            pressedAt = event.getEventTime();
        } else if (action == MotionEvent.ACTION_POINTER_UP && pressedAt >= 0) {
            if (event.getEventTime() - pressedAt >= 2000) Log.i("Ads", "Ad debug info: " + c + " " + e + " " + d);
            pressedAt = -1;
        } else if (action == MotionEvent.ACTION_CANCEL) {
            pressedAt = -1;
        }
    }
}
