// Stand-in for the Google Mobile Ads AdOverlay, the content of the full-screen ad activity.
// a = the activity, b = the overlay's info (b.C its options: t = key of a stored background bitmap,
// d = blur it, e = blur radius), c = the ad web view (none in the stand-in), I = why it closed
// (2 = close button, 4 = invalid overlay). zzl is its onCreate.
package adoverlay;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.google.android.gms.internal.ads.zzcgv;

import t3.k0_2;

public class h_2 implements b_2 {
    public final Activity a;
    public Info b;
    public zzcgv c;
    public int I = -1;

    public h_2(Activity activity) {
        this.a = activity;
    }

    public void zzl(Bundle savedInstanceState) {
        TouchInterceptLayout root = new TouchInterceptLayout(a, "", "", "");
        root.setBackgroundColor(Color.BLACK);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        root.addView(new CloseButtonLayout(a, new k0_2(4, 4, 4, 32), this), params);
        a.setContentView(root);
        if (b != null && b.C != null) new Thread(new AdTaskRunner(this)).start();
    }

    public static final class Info {
        public Options C;
    }

    public static final class Options {
        public String t;
        public boolean d;
        public float e;
    }
}
