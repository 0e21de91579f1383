// Stand-in for the hover runnable of appcompat's CascadingMenuPopup: closes the next showing menu,
// then opens the hovered item's sub-menu without closing the menu. The owner (CompositeHelper) and
// the type number are not used.
package k;

import androidx.appcompat.view.menu.MenuBuilder;

import com.example.demoapplication.common.CompositeHelper;

public final class g_2 implements Runnable {
    public final h_2 next;
    public final q_2 item;
    public final o_2 menu;

    public g_2(CompositeHelper owner, h_2 next, q_2 item, o_2 menu, int type) {
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (next != null) {
            next.b.close(false);
        }
        if (item.item.isEnabled() && item.item.hasSubMenu()) {
            menu.performItemAction(item.item, MenuBuilder.FLAG_PERFORM_NO_CLOSE);
        }
    }
}
