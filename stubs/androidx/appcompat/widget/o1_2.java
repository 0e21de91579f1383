// Stand-in for appcompat's MenuItemHoverListener under its release-build name: c = onItemHoverEnter,
// d = onItemHoverExit (CompositeHelper, cascading-menu role).
package androidx.appcompat.widget;

import android.view.MenuItem;

public interface o1_2 {
    void c(k.o_2 menu, k.q_2 item);

    void d(k.o_2 menu, MenuItem item);
}
