// Stand-in for Media3's Util under its release-build name: a = SDK_INT.
package m1;

import android.os.Build;

public final class b0_2 {
    public static final int a = Build.VERSION.SDK_INT;

    private b0_2() {
    }
}
