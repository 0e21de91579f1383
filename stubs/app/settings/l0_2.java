// Stand-in for a Google Mobile Ads internal: the SDK's error log (a).
package app.settings;

import android.util.Log;

public final class l0_2 {
    public static void a(String message) {
        Log.e("Ads", message);
    }
}
