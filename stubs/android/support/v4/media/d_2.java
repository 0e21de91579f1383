// Stand-in for the R8-merged Google Mobile Ads client-API broker: f = the local ad-overlay
// creator, h = the exception reporter once one was needed; b() records a broker call made for
// an activity.
package android.support.v4.media;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.internal.ads.zzbtm;

public final class d_2 {
    public Object f = new zzbtm();
    public Object h;

    public static void b(Activity activity, String call) {
        Log.d("Ads", "ClientApiBroker." + call + " for " + activity.getClass().getSimpleName());
    }
}
