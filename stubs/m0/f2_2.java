// Stand-in for androidx core's WindowInsetsCompat.Impl under its release-build name: m = isConsumed.
package m0;

import androidx.core.view.WindowInsetsCompat;

public final class f2_2 {
    public final WindowInsetsCompat insets;

    public f2_2(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public boolean m() {
        return insets.isConsumed();
    }
}
