// Stand-in for Play Billing's ProxyBillingActivity, which shows the store's purchase sheet (the
// "BUY_INTENT" extra) and reports its result to the app. There is no store and no way to pay here:
// the flow ends as cancelled by the user (billing.PlayStore.reportPurchasesUpdated with
// USER_CANCELED). A purchase is made only by a test's own call to billing.PlayStore.completePurchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

import billing.PlayStore;

public class ProxyBillingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlayStore.reportPurchasesUpdated(this, 1, "User canceled the purchase: no store to pay in.", null);
        finish();
    }
}
