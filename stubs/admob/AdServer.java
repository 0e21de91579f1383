// Stand-in for the ad server's side, which has no client API: every ad request is filled with a
// placeholder ad, except that a test's own call to failNextLoads leaves the next requests for one
// format unfilled, as the server does when it has no ad; the SDK stand-in then reports a failed
// load (LoadAdError code 3, no fill). State is kept per application (in memory).
package admob;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class AdServer {

    public static final LoadAdError NO_FILL = new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
    private static final Map<Context, Map<Class<?>, Integer>> UNFILLED = new WeakHashMap<>();

    private AdServer() {
    }

    private static Map<Class<?>, Integer> unfilled(Context context) {
        return UNFILLED.computeIfAbsent(context.getApplicationContext(), app -> new HashMap<>());
    }

    /** For tests only: the next count requests for ads of this format (AppOpenAd, InterstitialAd, NativeAd) go unfilled. */
    public static synchronized void failNextLoads(Context context, Class<?> format, int count) {
        unfilled(context).put(format, count);
    }

    /** Answers one request of the app for an ad of this format: whether it is filled. */
    public static synchronized boolean fills(Context context, Class<?> format) {
        Integer left = unfilled(context).getOrDefault(format, 0);
        if (left > 0) unfilled(context).put(format, left - 1);
        return left == 0;
    }
}
