// Stand-in for Media3's Log under its release-build name: d = e(tag, message, throwable).
package m1;

import android.util.Log;

public final class p_2 {
    private p_2() {
    }

    public static void d(String tag, String message, Throwable throwable) {
        // Always logs, unlike Media3's Log, which checks its log level first.
        Log.e(tag, message, throwable);
    }
}
