// Stand-in for appcompat's MenuBuilder.Callback under its release-build name:
// m = onMenuItemSelected, q = onMenuModeChange.
package k;

import android.view.MenuItem;

public interface m_2 {
    boolean m(o_2 menu, MenuItem item);

    void q(o_2 menu);
}
