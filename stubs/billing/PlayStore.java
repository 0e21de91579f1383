// Stand-in for the Google Play Store's side of billing: the billing service the client binds to
// and the purchase sheet. No server and no payment: the store starts with no purchases for the app,
// every in-app product the app asks about is on sale (its details are built from the query), and a
// purchase is made only by a test's own call to completePurchase. Results reach the app as the
// real ones do: a "com.android.vending.billing.PURCHASES_UPDATED" broadcast within the app, read by
// the billing client's receiver (z4.y_2), which calls the PurchasesUpdatedListener on the main
// thread. State is kept per application (in memory).
package billing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

public final class PlayStore {

    public static final String ACTION_PURCHASES_UPDATED = "com.android.vending.billing.PURCHASES_UPDATED";
    private static final String TAG = "PlayStore";
    /**
     * Purchases live only in memory, so they are gone when the process ends. The store keeps them
     * on its server.
     */
    private static final Map<Context, List<JSONObject>> OWNED = new WeakHashMap<>();
    private static int orderCount;

    private PlayStore() {
    }

    private static List<JSONObject> owned(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        List<JSONObject> list = OWNED.get(app);
        if (list == null) {
            list = new ArrayList<>();
            OWNED.put(app, list);
        }
        return list;
    }

    private static JSONObject find(Context context, String key, String value) {
        for (JSONObject purchase : owned(context)) {
            if (value.equals(purchase.optString(key))) return purchase;
        }
        return null;
    }

    private static Bundle response(int code, String message) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        bundle.putString("DEBUG_MESSAGE", message);
        return bundle;
    }

    /** The details of the queried products (z4.q_2); only in-app products are on sale. */
    public static synchronized ArrayList<z4.l_2> productDetails(Context context, List<z4.q_2> products) throws JSONException {
        ArrayList<z4.l_2> details = new ArrayList<>();
        for (z4.q_2 product : products) {
            // Subscription products are skipped, though the store sells them too.
            if (!"inapp".equals(product.b)) continue;
            // The details carry no price, currency or formatted price, which the store's offer
            // details include.
            JSONObject json = new JSONObject();
            json.put("productId", product.a);
            json.put("type", product.b);
            json.put("title", product.a);
            json.put("name", product.a);
            json.put("description", "");
            json.put("packageName", context.getPackageName());
            json.put("skuDetailsToken", "details:" + product.a);
            json.put("oneTimePurchaseOfferDetails", new JSONObject().put("offerIdToken", "offer:" + product.a));
            details.add(new z4.l_2(json.toString()));
        }
        return details;
    }

    /** The purchases the user owns of the given product type. */
    public static synchronized ArrayList<Purchase> purchases(Context context, String productType) throws JSONException {
        ArrayList<Purchase> list = new ArrayList<>();
        if (!"inapp".equals(productType)) return list;
        for (JSONObject purchase : owned(context)) list.add(new Purchase(purchase.toString(), ""));
        return list;
    }

    /** Opens the purchase sheet for a product: refused when it is owned already or not in-app. */
    public static synchronized Bundle getBuyIntent(Context context, String productId, String productType) {
        if (!"inapp".equals(productType)) return response(4, "Item is not available for purchase.");
        if (find(context, "productId", productId) != null) return response(7, "Item is already owned.");
        Log.i(TAG, "Purchase sheet opened for " + productId + "; the user has not paid.");
        // The OK result holds no BUY_INTENT pending intent, unlike the store's.
        return response(0, "");
    }

    /** Acknowledges the purchase with the given token. */
    public static synchronized Bundle acknowledgePurchase(Context context, String purchaseToken) {
        JSONObject purchase = find(context, "purchaseToken", purchaseToken);
        if (purchase == null) return response(8, "Item is not owned by the user.");
        try {
            purchase.put("acknowledged", true);
        } catch (JSONException e) {
            return response(6, e.toString());
        }
        return response(0, "");
    }

    /**
     * For tests only: the user buys and pays for productId (an in-app product not owned yet). The
     * purchase, not yet acknowledged, is reported to the app like a finished purchase flow.
     */
    public static Purchase completePurchase(Context context, String productId) throws JSONException {
        JSONObject json = new JSONObject();
        synchronized (PlayStore.class) {
            if (find(context, "productId", productId) != null) {
                reportPurchasesUpdated(context, 7, "Item is already owned.", null);
                return null;
            }
            orderCount++;
            json.put("orderId", "GPA.0000-0000-0000-" + orderCount);
            json.put("packageName", context.getPackageName());
            json.put("productId", productId);
            json.put("purchaseTime", System.currentTimeMillis());
            json.put("purchaseState", 0);
            json.put("purchaseToken", UUID.randomUUID().toString());
            json.put("quantity", 1);
            // An unacknowledged purchase is never refunded here; the store refunds one left
            // unacknowledged for three days.
            json.put("acknowledged", false);
            owned(context).add(json);
        }
        ArrayList<String> data = new ArrayList<>();
        data.add(json.toString());
        reportPurchasesUpdated(context, 0, "", data);
        return new Purchase(json.toString(), "");
    }

    /** Sends the result of a purchase flow to the app's billing client. */
    public static void reportPurchasesUpdated(Context context, int responseCode, String debugMessage, ArrayList<String> purchaseData) {
        Intent intent = new Intent(ACTION_PURCHASES_UPDATED);
        intent.setPackage(context.getPackageName());
        intent.putExtra("RESPONSE_CODE", responseCode);
        intent.putExtra("DEBUG_MESSAGE", debugMessage);
        if (purchaseData != null) {
            ArrayList<String> signatures = new ArrayList<>();
            // Every signature is empty, where the store signs each purchase's data with the app's
            // licensing key.
            for (int i = 0; i < purchaseData.size(); i++) signatures.add("");
            intent.putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", purchaseData);
            intent.putStringArrayListExtra("INAPP_DATA_SIGNATURE_LIST", signatures);
        }
        context.sendBroadcast(intent);
    }
}
