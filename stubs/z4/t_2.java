// Stand-in for Play Billing's background call that asks the store for a buy intent with extra
// params (obfuscated z4.t_2): returns the store's response bundle.
package z4;

import android.os.Bundle;

import java.util.concurrent.Callable;

import billing.PlayStore;

public final class t_2 implements Callable<Bundle> {

    private final c_2 client;
    private final String productId;
    private final String productType;

    /**
     * apiVersion, params and extraParams are ignored here. The store is asked only by product id
     * and type, whereas the library passes the API version and the extra buy-intent bundle to the
     * billing service.
     */
    public t_2(c_2 client, int apiVersion, String productId, String productType, g_2 params, Bundle extraParams) {
        this.client = client;
        this.productId = productId;
        this.productType = productType;
    }

    @Override
    public Bundle call() {
        return PlayStore.getBuyIntent(client.e, productId, productType);
    }
}
