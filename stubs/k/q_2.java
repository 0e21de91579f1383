// Stand-in for appcompat's MenuItemImpl under its release-build name: wraps the menu item.
package k;

import android.view.MenuItem;

public final class q_2 {
    public final MenuItem item;

    public q_2(MenuItem item) {
        this.item = item;
    }
}
