// Stand-in for Play Billing's BillingBroadcastManager receiver, under the name the library's
// broadcast-manager copy (app.utils.MultiRoleHandler kind 8) uses: owner = that manager (its
// secondary is this receiver, its primary the context), registered = whether it is registered.
// The purchase results are read as by z4.y_2 (the same receiver under the billing client's name).
package billing;

import app.utils.MultiRoleHandler;

public final class BillingReceiver extends z4.y_2 {

    public boolean registered;
    public final MultiRoleHandler owner;
    public final Object callback;

    public BillingReceiver(MultiRoleHandler owner, PurchasesListener listener, Object callback) {
        super(listener);
        this.owner = owner;
        this.callback = callback;
    }
}
