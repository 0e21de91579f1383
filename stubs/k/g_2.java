// Stand-in for the hover runnable of appcompat's CascadingMenuPopup: closes the next showing menu,
// then opens the hovered item's sub-menu without closing the menu.
package k;

import androidx.appcompat.view.menu.MenuBuilder;

import com.example.demoapplication.common.CompositeHelper;

public final class g_2 implements Runnable {
    public final CompositeHelper owner;
    public final h_2 next;
    public final q_2 item;
    public final o_2 menu;
    public final int type;

    public g_2(CompositeHelper owner, h_2 next, q_2 item, o_2 menu, int type) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.type = type;
    }

    @Override
    public void run() {
        i_2 popup = (i_2) owner.target;
        if (next != null) {
            popup.shouldCloseImmediately = true;
            next.b.close(false);
            popup.shouldCloseImmediately = false;
        }
        if (item.item.isEnabled() && item.item.hasSubMenu()) {
            menu.performItemAction(item.item, MenuBuilder.FLAG_PERFORM_NO_CLOSE);
        }
    }
}
