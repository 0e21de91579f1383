/*
 * Handler bound to the given looper. On a message with what 1, it passes the list name in obj to
 * the owner's selection reset, and role decides the owner's class.
 */
package handlers;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.saved.SavedMediaFragment;

/**
 * Told (what 1, obj = list name) when a save, repost, share or delete of a selection is done, it
 * ends selection mode on that list: role 3 business status tab, 4 saved tab, 5 status tab.
 */
public final class SelectionDoneHandler extends Handler {
    public final Object owner;
    public final int role;

    public SelectionDoneHandler(Object owner, Looper looper, int role) {
        super(looper);
        this.owner = owner;
        this.role = role;
    }

    @Override
    public final void handleMessage(Message message) {
        // Any other what is ignored; obj must be a String, or the cast fails.
        if (message.what != 1) {
            return;
        }
        String name = (String) message.obj;
        switch (this.role) {
            case 3:
                ((app.status.StatusFragment) this.owner).resetItems(name);
                return;
            case 4:
                ((SavedMediaFragment) this.owner).resetSelection(name);
                return;
            // Every role other than 3 and 4 is treated as app.statusui.StatusFragment.
            default:
                ((app.statusui.StatusFragment) this.owner).resetSelection(name);
        }
    }
}
