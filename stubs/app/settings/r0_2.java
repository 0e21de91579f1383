// Stand-in for a Google Mobile Ads internal: the SDK's main-thread handler (k).
package app.settings;

import android.os.Handler;
import android.os.Looper;

public final class r0_2 {
    public static final Handler k = new Handler(Looper.getMainLooper());
}
