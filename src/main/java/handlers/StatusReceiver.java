/*
 * Broadcast receiver that ignores the intent's contents and only tells its owner to reload,
 * casting owner by role.
 */
package handlers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.saved.SavedMediaFragment;

/**
 * Role 6: new business statuses, role 8: new statuses (both reload the tab's lists); role 7: the
 * service auto-saved a file (reload the saved lists).
 */
public final class StatusReceiver extends BroadcastReceiver {
    public final Object owner;
    public final int role;

    public StatusReceiver(Object owner, int role) {
        this.owner = owner;
        this.role = role;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // owner must be of the class that its role expects, or the cast throws.
        switch (this.role) {
            case 6:
                ((app.status.StatusFragment) this.owner).updateStatuses();
                return;
            case 7:
                ((SavedMediaFragment) this.owner).refreshSavedData();
                return;
            // Every role other than 6 and 7 lands here and is treated as
            // app.statusui.StatusFragment.
            default:
                ((app.statusui.StatusFragment) this.owner).updateStatuses();
        }
    }
}
