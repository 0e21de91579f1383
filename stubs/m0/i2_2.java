// Stand-in for androidx core's WindowInsetsCompat under its release-build name: wraps the served
// insets; e = getSystemWindowInsetTop, a = its implementation.
package m0;

import androidx.core.view.WindowInsetsCompat;

public final class i2_2 {
    public final WindowInsetsCompat insets;
    public final f2_2 a;

    public i2_2(WindowInsetsCompat insets) {
        this.insets = insets;
        this.a = new f2_2(insets);
    }

    @SuppressWarnings("deprecation")
    public int e() {
        return insets.getSystemWindowInsetTop();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof i2_2 && insets.equals(((i2_2) other).insets);
    }

    @Override
    public int hashCode() {
        return insets.hashCode();
    }
}
