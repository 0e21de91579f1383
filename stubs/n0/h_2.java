// Stand-in for androidx core's AccessibilityNodeInfoCompat under its release-build name: wraps the
// platform node info.
package n0;

import android.view.accessibility.AccessibilityNodeInfo;

public final class h_2 {
    public final AccessibilityNodeInfo info;

    public h_2(AccessibilityNodeInfo info) {
        this.info = info;
    }
}
