// Stand-in for androidx core's ViewCompat API-16 helper under its release-build name:
// b = getFitsSystemWindows.
package m0;

import android.view.View;

public final class d0_2 {
    private d0_2() {
    }

    public static boolean b(View view) {
        return view.getFitsSystemWindows();
    }
}
