// Stand-in for androidx core's AccessibilityNodeProviderCompat platform provider for API 26 and up
// under its release-build name (no extra data is added).
package n0;

import com.example.demoapplication.common.TaggedWrapper;

/**
 * Does not forward addExtraDataToAccessibilityNodeInfo, unlike androidx.
 */
public final class k_2 extends j_2 {
    public k_2(TaggedWrapper compat) {
        super(compat);
    }
}
