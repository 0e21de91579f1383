// Stand-in for Play Billing's background store calls (obfuscated z4.u_2), by role: 0 asks for a buy
// intent (returns the store's bundle); 1 acknowledges a purchase and reports the result to the
// listener on the main thread.
package z4;

import android.os.Bundle;

import com.google.android.gms.internal.play_billing.zzb;

import java.util.concurrent.Callable;

import billing.PlayStore;

public final class u_2 implements Callable<Bundle> {

    private final int role;
    private final c_2 client;
    private final String productId;
    private final String productType;
    private final a_2 params;
    private final b_2 listener;

    public u_2(c_2 client, String productId, String productType, int role) {
        this.role = role;
        this.client = client;
        this.productId = productId;
        this.productType = productType;
        this.params = null;
        this.listener = null;
    }

    public u_2(c_2 client, a_2 params, b_2 listener, int role) {
        this.role = role;
        this.client = client;
        this.productId = null;
        this.productType = null;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Bundle call() {
        if (role == 0) {
            return PlayStore.getBuyIntent(client.e, productId, productType);
        }
        Bundle response = PlayStore.acknowledgePurchase(client.e, params.a);
        h_2 result = x_2.a(zzb.zzb(response, "BillingClient"), zzb.zzg(response, "BillingClient"));
        if (result.a != 0) client.f.x(u4.f_2.V(23, 3, result));
        client.c.post(() -> listener.c(result));
        return null;
    }
}
