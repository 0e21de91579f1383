// Stand-in for ViewPager2's PageAwareAccessibilityProvider under its release-build name:
// e = its ViewPager2.
package k4;

import androidx.viewpager2.widget.ViewPager2;

public final class k_2 {
    public final ViewPager2 e;

    public k_2(ViewPager2 viewPager) {
        this.e = viewPager;
    }
}
