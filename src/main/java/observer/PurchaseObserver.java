/*
 * Receives purchase lists from a lifecycle Observer and hides the settings screen's remove-ads
 * group once any purchase lists productId and is in the PURCHASED state. owner is cast to
 * SettingsFragment on a match, so it must be one.
 */
package observer;

import android.view.View;

import androidx.lifecycle.Observer;

import app.settingsui.SettingsFragment;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Watches the acknowledged purchases for productId; role 1: once it is bought, the settings
 * screen hides its remove-ads entry.
 */
public final class PurchaseObserver implements Observer {
    public final String productId;
    public final int role;
    public final Object owner;

    public PurchaseObserver(String productId, int role, Object owner) {
        this.productId = productId;
        this.role = role;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        // A null emission is ignored and leaves the group as it was.
        if (value == null) {
            return;
        }
        // The value is cast to a List of Purchase; one matching purchase is enough, so the loop
        // stops after hiding the group.
        for (Purchase purchase : (List<Purchase>) value) {
            if (purchase.getProducts().contains(this.productId) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                ((SettingsFragment) this.owner).removeAdGroup.setVisibility(View.GONE);
                return;
            }
        }
    }
}
