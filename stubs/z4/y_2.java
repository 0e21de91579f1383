// Stand-in for Play Billing's broadcast receiver for purchase results (obfuscated z4.y_2): reads
// the "com.android.vending.billing.PURCHASES_UPDATED" broadcast (response code, debug message,
// purchase data) and passes it to a, the PurchasesUpdatedListener, on the main thread.
package z4;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzb;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles only the purchases-updated action, and only while a listener is set; it builds the
 * result from the extras and pairs each purchase's data with its signature, or "" when that is
 * missing, while one unparsable purchase makes the whole list null.
 */
public class y_2 extends BroadcastReceiver {

    private static final String TAG = "BillingBroadcastManager";

    public billing.PurchasesListener a;

    public y_2(billing.PurchasesListener listener) {
        this.a = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!billing.PlayStore.ACTION_PURCHASES_UPDATED.equals(intent.getAction()) || a == null) return;
        Bundle extras = intent.getExtras();
        h_2 result = x_2.a(zzb.zzb(extras, TAG), zzb.zzg(extras, TAG));
        a.b(result, purchases(extras));
    }

    private static List<Purchase> purchases(Bundle extras) {
        ArrayList<String> data = extras == null ? null : extras.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        if (data == null) return null;
        ArrayList<String> signatures = extras.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
        List<Purchase> purchases = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            try {
                purchases.add(new Purchase(data.get(i), signatures != null && i < signatures.size() ? signatures.get(i) : ""));
            } catch (JSONException e) {
                zzb.zzk(TAG, "Got an exception trying to decode the purchase: " + e);
                return null;
            }
        }
        return purchases;
    }
}
