// Stand-in for androidx core's AccessibilityNodeProviderCompat platform provider (API 19) under its
// release-build name: forwards to the compat provider (TaggedWrapper type 7).
package n0;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import com.example.demoapplication.common.TaggedWrapper;

/**
 * findAccessibilityNodeInfosByText is not forwarded, unlike androidx, so the platform's default
 * null is given.
 */
public class j_2 extends AccessibilityNodeProvider {
    public final TaggedWrapper compat;

    public j_2(TaggedWrapper compat) {
        this.compat = compat;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        h_2 node = compat.resolveHolder(virtualViewId);
        return node == null ? null : node.info;
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        h_2 node = compat.resolveHolderAlt(focus);
        return node == null ? null : node.info;
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return compat.handleCommand(virtualViewId, action, arguments);
    }
}
