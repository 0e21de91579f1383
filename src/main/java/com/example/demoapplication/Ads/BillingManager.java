/*
 * Keeps the ad-free "vip" state in step with in-app purchases of the remove_ads product. One
 * shared instance creates the client with itself as listener and starts the connection. When setup
 * reports code 0, f() requests details for remove_ads and then the owned in-app purchases. Details
 * land in productDetailsMap, which launchBillingFlow reads. Purchase lists from b() and g() go
 * through processPurchases, which starts acknowledgement of new purchases and sets or clears isVip
 * and the stored "vip" preference. Acknowledgement outcomes come back through c(), which posts the
 * purchases and turns VIP on.
 */
package com.example.demoapplication.Ads;

import a0.a0_2;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.example.demoapplication.common.CompositeHelper;
import com.example.demoapplication.myApplication;
import com.google.android.gms.internal.play_billing.zzaf;
import com.google.android.gms.internal.play_billing.zzak;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzx;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import com.google.common.collect.ImmutableList;


/**
 * Implements all five callback interfaces and passes itself to the constructor, connection, query
 * and acknowledgement calls, so setup, purchase, details and acknowledgement results all return to
 * this one object.
 */
public final class BillingManager implements z4.o_2, z4.d_2, z4.m_2, z4.n_2, z4.b_2 {

    /**
     * Only the size of this list is used, as the expected count in h(); the query in f() names
     * remove_ads directly rather than reading it.
     */
    public static final List<String> productIds = Collections.unmodifiableList(
            new ArrayList<String>() {{
                add("remove_ads");
            }}
    );

    /**
     * Created once in the constructor with this object as listener; every query, launch and
     * acknowledgement goes through it.
     */
    public final z4.c_2 billingClient;

    /**
     * Static so ad code can read it without an instance; seeded from the stored "vip" preference
     * at construction and rewritten by processPurchases and c().
     */
    public static boolean isVip = false;

    /**
     * Receives the full purchase list each time c() sees a successful acknowledgement.
     */
    public final MutableLiveData acknowledgedPurchases = new MutableLiveData();

    /**
     * Latest list handed to processPurchases, including null when a callback supplied none.
     */
    public final MutableLiveData purchases = new MutableLiveData();

    /**
     * Product id to details, filled only by a successful h() and read by launchBillingFlow; until
     * then getValue() gives no map and launches return early.
     */
    public final MutableLiveData productDetailsMap = new MutableLiveData();

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built object to other
     * threads.
     */
    public static volatile BillingManager instance;

    /**
     * Later calls ignore the argument and return the existing object, even when a different
     * Application is passed.
     */
    public static BillingManager getInstance(Application application) {

        // The unlocked first check keeps the common path cheap; the second check inside the lock
        // stops two racing threads from both constructing.
        if (instance == null) {
            synchronized (BillingManager.class) {
                if (instance == null) instance = new BillingManager(application);
            }
        }
        return instance;
    }

    /**
     * A null application throws before any client exists, so instance stays unset and the next
     * getInstance call tries again.
     */
    public BillingManager(Application application) {
        Log.d("BillingManager", "INIT");
        if (application == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }

        // Passing this registers the purchase-update listener before the connection starts.
        billingClient = new z4.c_2(application, this);

        // The connection is started only when a() reports false; its completion arrives later in
        // f().
        if (!billingClient.a()) {
            Log.d("BillingManager", "BillingClient: Start connection...");
            billingClient.d(BillingManager.this);
        }

        // Reads the cached flag so VIP state is known before any query answers; processPurchases
        // may overwrite it soon after.
        isVip = CompositeHelper.getInstance(myApplication.instance).getBooleanPref("vip", false);

    }

    /**
     * Handles purchase updates (logged as onPurchasesUpdated): only code 0 moves data on, to
     * processPurchases; codes 1, 7 and 5 are logged, and any other code falls out of the switch
     * silently.
     */
    @Override
    public final void b(z4.h_2 billingPayloadInfo, List list) {

        if (billingPayloadInfo == null) {
            Log.wtf("BillingManager", "onPurchasesUpdated: null BillingResult");
            return;
        }

        int responseCode = billingPayloadInfo.a;
        String debugMessage = billingPayloadInfo.b;

        Log.d("BillingManager", String.format("onPurchasesUpdated: %s %s", responseCode, debugMessage));

        switch (responseCode) {
            case 0: {

                if (list == null) {

                    Log.d("BillingManager", "onPurchasesUpdated: null purchase list");

                    // A null list still reaches processPurchases, which skips both loops and
                    // clears VIP.
                    processPurchases(null);

                } else {

                    processPurchases(list);

                }

                break;
            }
            case 1: {

                Log.i("BillingManager", "onPurchasesUpdated: User canceled the purchase");

                break;
            }
            case 7: {

                Log.i("BillingManager", "onPurchasesUpdated: The user already owns this item");

                break;
            }
            case 5: {

                Log.e("BillingManager", "onPurchasesUpdated: Developer error means that Google Play does not recognize the configuration.");
                break;

            }
        }
    }

    /**
     * Acknowledgement outcome; processPurchases also calls it directly with failure results when
     * acknowledgement cannot start, and only code 0 changes any state.
     */
    @Override
    public final void c(z4.h_2 billingPayloadInfo) {

        int responseCode = billingPayloadInfo.a;
        String debugMessage = billingPayloadInfo.b;

        Log.d("BillingManager", "acknowledgePurchase: " + responseCode + " " + debugMessage);

        if (responseCode == 0) {

            Log.d("BillingManager", "acknowledgePurchase: Success");

            // The live data holds z_2.k until a value has been set
            Object value = this.purchases.getValue();
            // Posts the whole current purchase list, not only the purchase just acknowledged.
            List<Purchase> purchases = (List<Purchase>) value;

            acknowledgedPurchases.postValue(purchases);

            isVip = true;

            // Memory and preferences are set together so the next start reads the same state.
            CompositeHelper.getInstance(myApplication.instance).putBooleanPref("vip", true);

        }

    }

    /**
     * Opens the purchase screen for one product from cached details; an unloaded map or unknown id
     * returns silently, and the outcome is only logged.
     */
    public final void launchBillingFlow(FragmentActivity activity, String productId) {

        // Only logs; the launch code below checks readiness again and reports that failure through
        // billingResult.
        if (!billingClient.a()) {

            Log.e("BillingManager", "launchBillingFlow: BillingClient is not ready");

        }

        Object value = this.productDetailsMap.getValue();
        Map<String, z4.l_2> productDetailsMap = (Map<String, z4.l_2>) value;

        if (productDetailsMap == null) {

            return;

        }

        z4.l_2 productDetails = productDetailsMap.get(productId);

        if (productDetails == null) {

            return;

        }

        // Params for the selected product, with its one-time offer token if it has one
        u4.l_2 productDetailsParamsBuilder = new u4.l_2((j1.m_2) null);
        productDetailsParamsBuilder.b = productDetails;
        if (productDetails.a() != null) {
            productDetails.a().getClass();
            productDetailsParamsBuilder.c = productDetails.a().a;
        }
        zzx.zzc((z4.l_2) productDetailsParamsBuilder.b, "ProductDetails is required for constructing ProductDetailsParams.");
        zzx.zzc((String) productDetailsParamsBuilder.c, "offerToken is required for constructing ProductDetailsParams.");

        // A one-element list, so the multi-product checks below see only index 0.
        ImmutableList productDetailsParamsList = ImmutableList.of(new z4.f_2(productDetailsParamsBuilder));

        // Validates the params and builds the flow params
        ArrayList<z4.f_2> paramsList = new ArrayList<z4.f_2>(productDetailsParamsList);
        // Always true here because the list holds exactly one element; an empty list would throw.
        boolean hasProductDetails = !paramsList.isEmpty();
        if (!hasProductDetails) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        z4.f_2 firstParams = paramsList.get(0);
        // Items after the first must share its product type unless they are play_pass_subs; with
        // one item the loop only null-checks index 0.
        for (int i = 0; i < paramsList.size(); i++) {
            z4.f_2 params = paramsList.get(i);
            if (params == null) {
                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
            }
            if (i != 0) {
                z4.l_2 details = params.a;
                if (!details.d.equals(firstParams.a.d) && !details.d.equals("play_pass_subs")) {
                    throw new IllegalArgumentException("All products should have same ProductType.");
                }
            }
        }
        // Package names must match across items unless either side is play_pass_subs.
        String packageName = firstParams.a.b.optString("packageName");
        for (z4.f_2 params : paramsList) {
            if (!firstParams.a.d.equals("play_pass_subs") && !params.a.d.equals("play_pass_subs")
                    && !packageName.equals(params.a.b.optString("packageName"))) {
                throw new IllegalArgumentException("All products must have the same package name.");
            }
        }

        // Built by hand with no account or profile ids, no personalized-offer flag and an update
        // block of zero modes and no tokens.
        z4.g_2 billingFlowParams = new z4.g_2(0);
        // c is true only when the first product carries a non-empty packageName, which later
        // counts as an extra param.
        billingFlowParams.c = hasProductDetails && !paramsList.get(0).a.b.optString("packageName").isEmpty();
        billingFlowParams.a = null;
        billingFlowParams.b = null;
        boolean hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
        boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
        if (hasOldPurchase && hasExternalTransactionId) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        androidx.activity.result.i_2 updateParams = new androidx.activity.result.i_2((Object) null);
        updateParams.c = null;
        updateParams.a = 0;
        updateParams.b = 0;
        updateParams.d = null;
        billingFlowParams.e = updateParams;
        billingFlowParams.g = new ArrayList<>();
        billingFlowParams.d = false;
        // f holds the validated product list that the launch reads; g is left as an empty list.
        billingFlowParams.f = zzaf.zzj(paramsList);

        // Each failure inside the labelled block sets billingResult and breaks out to the shared
        // log line at the end.
        z4.c_2 client = billingClient;
        z4.h_2 billingResult;
        launch:
        {
            // Requires client.d and its inner a to be non-null; otherwise the result is z4.x_2.q,
            // which is logged through client.f.x only.
            if (client.d != null && ((z4.y_2) client.d.c).a != null) {
                // When a() is false the failure is reported through client.f and the code falls
                // through to the log line.
                if (!client.a()) {
                    billingResult = z4.x_2.j;
                    client.f.x(u4.f_2.V(2, 2, billingResult));
                    client.f(billingResult);
                } else {
                    ArrayList skuDetailsList = new ArrayList<>();
                    skuDetailsList.addAll((ArrayList) billingFlowParams.g);
                    List detailsParamsList = (zzaf) billingFlowParams.f;
                    a0_2.u(zzak.zza(skuDetailsList, null));
                    // The first product's id and type drive the request and the support checks
                    // below.
                    z4.f_2 firstDetailsParams = (z4.f_2) zzak.zza(detailsParamsList, null);
                    z4.l_2 firstDetails = firstDetailsParams.a;
                    String firstProductId = firstDetails.c;
                    String productType = firstDetails.d;
                    // Each client flag gates a feature: subscriptions need i, extra params need k,
                    // more than one sku needs o, and ProductDetails purchases need p; a missing
                    // flag ends with its own failure result.
                    if (productType.equals("subs") && !client.i) {
                        zzb.zzk("BillingClient", "Current client doesn't support subscriptions.");
                        billingResult = z4.x_2.l;
                        client.f.x(u4.f_2.V(9, 2, billingResult));
                        client.f(billingResult);
                    } else {
                        androidx.activity.result.i_2 subscriptionUpdateParams =
                                (androidx.activity.result.i_2) billingFlowParams.e;
                        // True if any optional field is set; since c is true whenever the product
                        // has a package name, such products need k.
                        boolean hasExtraParams = !(billingFlowParams.a == null && billingFlowParams.b == null
                                && (String) subscriptionUpdateParams.d == null && subscriptionUpdateParams.a == 0
                                && subscriptionUpdateParams.b == 0 && !billingFlowParams.c && !billingFlowParams.d);
                        if (hasExtraParams && !client.k) {
                            zzb.zzk("BillingClient", "Current client doesn't support extra params for buy intent.");
                            billingResult = z4.x_2.f;
                            client.f.x(u4.f_2.V(18, 2, billingResult));
                            client.f(billingResult);
                        } else if (skuDetailsList.size() > 1 && !client.o) {
                            zzb.zzk("BillingClient", "Current client doesn't support multi-item purchases.");
                            billingResult = z4.x_2.m;
                            client.f.x(u4.f_2.V(19, 2, billingResult));
                            client.f(billingResult);
                        } else if (!detailsParamsList.isEmpty() && !client.p) {
                            zzb.zzk("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                            billingResult = z4.x_2.o;
                            client.f.x(u4.f_2.V(20, 2, billingResult));
                            client.f(billingResult);
                        } else {
                            Future future;
                            int failureReason;
                            // With k the request carries a full Bundle through z4.t_2; without it
                            // z4.u_2 gets only the id and type.
                            if (client.k) {
                                boolean pendingPurchasesEnabled = client.l;
                                boolean alternativeBillingEnabled = client.s;
                                String libraryVersion = client.b;
                                Bundle bundle = new Bundle();
                                bundle.putString("playBillingLibraryVersion", libraryVersion);
                                // b wins over a for prorationMode; both were set to 0 above, so no
                                // key is added.
                                if (subscriptionUpdateParams.b != 0) {
                                    bundle.putInt("prorationMode", subscriptionUpdateParams.b);
                                } else if (subscriptionUpdateParams.a != 0) {
                                    bundle.putInt("prorationMode", subscriptionUpdateParams.a);
                                }
                                if (!TextUtils.isEmpty(billingFlowParams.a)) {
                                    bundle.putString("accountId", billingFlowParams.a);
                                }
                                if (!TextUtils.isEmpty(billingFlowParams.b)) {
                                    bundle.putString("obfuscatedProfileId", billingFlowParams.b);
                                }
                                if (billingFlowParams.d) {
                                    bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putStringArrayList("skusToReplace",
                                            new ArrayList<>(Arrays.asList(new String[]{null})));
                                }
                                if (!TextUtils.isEmpty((String) subscriptionUpdateParams.c)) {
                                    bundle.putString("oldSkuPurchaseToken", (String) subscriptionUpdateParams.c);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("oldSkuPurchaseId", null);
                                }
                                if (!TextUtils.isEmpty((String) subscriptionUpdateParams.d)) {
                                    bundle.putString("originalExternalTransactionId",
                                            (String) subscriptionUpdateParams.d);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("paymentsPurchaseParams", null);
                                }
                                if (pendingPurchasesEnabled) {
                                    bundle.putBoolean("enablePendingPurchases", true);
                                }
                                if (alternativeBillingEnabled) {
                                    bundle.putBoolean("enableAlternativeBilling", true);
                                }
                                // skuDetailsList is copied from g, which is empty, so the
                                // ProductDetails branch below is the one that runs.
                                if (!skuDetailsList.isEmpty()) {
                                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                    new ArrayList<>();
                                    new ArrayList<>();
                                    new ArrayList<>();
                                    new ArrayList<>();
                                    Iterator iterator = skuDetailsList.iterator();
                                    if (iterator.hasNext()) {
                                        a0_2.u(iterator.next());
                                        throw null;
                                    }
                                    if (!skuDetailsTokens.isEmpty()) {
                                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                    }
                                    if (skuDetailsList.size() > 1) {
                                        ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                        if (1 < skuDetailsList.size()) {
                                            a0_2.u(skuDetailsList.get(1));
                                            throw null;
                                        }
                                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                    }
                                } else {
                                    ArrayList<String> additionalSkus = new ArrayList<>(detailsParamsList.size() - 1);
                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(detailsParamsList.size() - 1);
                                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                    ArrayList<String> offerIdTokens = new ArrayList<>();
                                    ArrayList<String> serializedDocIds = new ArrayList<>();
                                    // Builds parallel lists per product: an offer token for every
                                    // entry, details tokens and doc ids only when non-empty, and
                                    // additional skus only for entries after the first. With one
                                    // product, additionalSkus stays empty and is not put.
                                    for (int i = 0; i < detailsParamsList.size(); i++) {
                                        z4.f_2 params = (z4.f_2) detailsParamsList.get(i);
                                        z4.l_2 details = params.a;
                                        if (!details.f.isEmpty()) {
                                            skuDetailsTokens.add(details.f);
                                        }
                                        offerIdTokens.add(params.b);
                                        if (!TextUtils.isEmpty(details.g)) {
                                            serializedDocIds.add(details.g);
                                        }
                                        if (i > 0) {
                                            additionalSkus.add(((z4.f_2) detailsParamsList.get(i)).a.c);
                                            additionalSkuTypes.add(((z4.f_2) detailsParamsList.get(i)).a.d);
                                        }
                                    }
                                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                    if (!skuDetailsTokens.isEmpty()) {
                                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                    }
                                    if (!serializedDocIds.isEmpty()) {
                                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                    }
                                    if (!additionalSkus.isEmpty()) {
                                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                    }
                                }
                                // SKU_OFFER_ID_TOKEN_LIST is always put in the ProductDetails
                                // branch, so without client.m every such launch fails here.
                                if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.m) {
                                    billingResult = z4.x_2.n;
                                    client.f.x(u4.f_2.V(21, 2, billingResult));
                                    client.f(billingResult);
                                    break launch;
                                }
                                boolean hasSkuPackageName;
                                // hasSkuPackageName later selects version 15 when client.n is set.
                                if (!TextUtils.isEmpty(firstDetailsParams.a.b.optString("packageName"))) {
                                    bundle.putString("skuPackageName", firstDetailsParams.a.b.optString("packageName"));
                                    hasSkuPackageName = true;
                                } else {
                                    hasSkuPackageName = false;
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("accountName", null);
                                }
                                // A PROXY_PACKAGE extra on the launching activity's intent is
                                // passed on, along with that package's installed version or
                                // "package not found".
                                Intent intent = activity.getIntent();
                                if (intent == null) {
                                    zzb.zzk("BillingClient", "Activity's intent is null.");
                                } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                    String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                                    bundle.putString("proxyPackage", proxyPackage);
                                    try {
                                        bundle.putString("proxyPackageVersion",
                                                client.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                    } catch (PackageManager.NameNotFoundException e) {
                                        bundle.putString("proxyPackageVersion", "package not found");
                                    }
                                }
                                // p with products gives 17; else n with a package name gives 15;
                                // else l gives 9; otherwise 6. detailsParamsList is never empty in
                                // this method, so p alone selects 17.
                                int apiVersion = client.p && !detailsParamsList.isEmpty() ? 17
                                        : client.n && hasSkuPackageName ? 15 : client.l ? 9 : 6;
                                // failureReason is the code logged if the request later fails
                                // without a response bundle.
                                future = client.i(new z4.t_2(client, apiVersion, firstProductId, productType, billingFlowParams, bundle),
                                        5000L, null, client.c);
                                failureReason = 78;
                            } else {
                                future = client.i(new z4.u_2(client, firstProductId, productType, 0), 5000L, null, client.c);
                                failureReason = 80;
                            }
                            try {
                                if (future == null) {
                                    billingResult = z4.x_2.j;
                                    client.f.x(u4.f_2.V(25, 2, billingResult));
                                    client.f(billingResult);
                                    break launch;
                                }
                                // Waits at most 5000 ms for the response; timeout or cancellation
                                // is caught and reported apart from other exceptions.
                                Bundle responseBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                int buyResponseCode = zzb.zzb(responseBundle, "BillingClient");
                                String buyDebugMessage = zzb.zzg(responseBundle, "BillingClient");
                                if (buyResponseCode != 0) {
                                    zzb.zzk("BillingClient", "Unable to buy item, Error response code: " + buyResponseCode);
                                    billingResult = z4.x_2.a(buyResponseCode, buyDebugMessage);
                                    // Code 23 is logged when a bundle came back, otherwise the
                                    // branch's failureReason.
                                    client.f.x(u4.f_2.V(responseBundle != null ? 23 : failureReason, 2, billingResult));
                                    client.f(billingResult);
                                    break launch;
                                }
                                // The returned pending intent is handed to ProxyBillingActivity,
                                // which this method starts itself.
                                Intent buyIntent = new Intent(activity, ProxyBillingActivity.class);
                                buyIntent.putExtra("BUY_INTENT", (PendingIntent) responseBundle.getParcelable("BUY_INTENT"));
                                activity.startActivity(buyIntent);
                            } catch (TimeoutException | CancellationException e) {
                                zzb.zzl("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                                billingResult = z4.x_2.k;
                                client.f.x(u4.f_2.V(4, 2, billingResult));
                                client.f(billingResult);
                                break launch;
                            } catch (Exception e) {
                                zzb.zzl("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                                billingResult = z4.x_2.j;
                                client.f.x(u4.f_2.V(5, 2, billingResult));
                                client.f(billingResult);
                                break launch;
                            }
                            // Reached only after the activity starts, giving z4.x_2.i as the
                            // logged result.
                            billingResult = z4.x_2.i;
                        }
                    }
                }
            } else {
                billingResult = z4.x_2.q;
                client.f.x(u4.f_2.V(12, 2, billingResult));
            }
        }

        // Every path through the block assigns billingResult before this point.
        int responseCode = billingResult.a;
        String debugMessage = billingResult.b;

        Log.d("BillingManager", "launchBillingFlow: BillingResponse " + responseCode + " " + debugMessage);

    }

    /**
     * Posts the list, then scans for a non-pending remove_ads purchase: an acknowledged one sets
     * VIP and returns at once; an unacknowledged one starts acknowledgement and the scan moves on.
     * Reaching the end clears VIP, so a null, empty, pending-only or not-yet-acknowledged list
     * leaves isVip false until c() reports success.
     */
    public final void processPurchases(List<Purchase> purchases) {

        if (purchases != null) {

            Log.d("BillingManager", "processPurchases: " + purchases.size() + " purchase(s)");

        } else {

            Log.d("BillingManager", "processPurchases: with no purchases");

        }

        this.purchases.postValue(purchases);

        if (purchases != null) {
            // Counts feed the log only; optBoolean defaults to true, so a purchase without an
            // acknowledged field counts as acknowledged.
            int purchasedCount = 0;
            int nonPurchasedCount = 0;
            for (Purchase itemPurchase : purchases) {

                if (itemPurchase.c.optBoolean("acknowledged", true)) {

                    purchasedCount++;

                } else {

                    nonPurchasedCount++;

                }

            }
            Log.d(
                    "BillingManager",
                    "logAcknowledgementStatus: acknowledged=" + purchasedCount
                            + " unacknowledged=" + nonPurchasedCount
            );

        }

        if (purchases != null) {
            for (Purchase purchase : purchases) {

                // Reads token, falling back to purchaseToken.
                String token = purchase.c.optString("token", purchase.c.optString("purchaseToken"));

                Log.i("BillingManager", "processPurchases: " + token + " " + purchase.a() + " " + purchase.c.optBoolean("acknowledged", true));

                // A pending purchase (purchaseState 4) has not been paid for yet
                if (purchase.a().contains("remove_ads") && purchase.c.optInt("purchaseState", 1) != 4) {

                    if (!purchase.c.optBoolean("acknowledged", true)) {

                        // Acknowledges the purchase; the result arrives in c()

                        token = purchase.c.optString("token", purchase.c.optString("purchaseToken"));

                        Log.d("BillingManager", "acknowledgePurchase");

                        if (token == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }

                        // Only the token goes into the acknowledgement params.
                        z4.a_2 paramsBuilder = new z4.a_2(0);
                        paramsBuilder.a = token;
                        z4.a_2 params = paramsBuilder;

                        z4.c_2 client = billingClient;

                        // Each early failure goes straight to c(), which changes state only on
                        // code 0, and continue moves to the next purchase.
                        if (!client.a()) {
                            client.f.x(u4.f_2.V(2, 3, z4.x_2.j));
                            c(z4.x_2.j);
                            continue;
                        }
                        // An empty token fails with z4.x_2.g reported through c().
                        if (TextUtils.isEmpty(params.a)) {
                            zzb.zzk("BillingClient", "Please provide a valid purchase token.");
                            client.f.x(u4.f_2.V(26, 3, z4.x_2.g));
                            c(z4.x_2.g);
                            continue;
                        }
                        // Acknowledgement also needs client.l; without it z4.x_2.b goes to c().
                        if (!client.l) {

                            z4.h_2 pendingPurchasesSupported = z4.x_2.b;

                            client.f.x(u4.f_2.V(27, 3, pendingPurchasesSupported));

                            c(pendingPurchasesSupported);

                            continue;

                        }
                        // Submits the acknowledgement with this object as its callback and a 30000
                        // ms argument; c() later receives the outcome.
                        Future future = client.i(
                                new z4.u_2(client, params, this, 1),
                                30000L,
                                new androidx.appcompat.widget.j_2(client, this, 13),
                                client.e()
                        );
                        // A null future means the task was not scheduled; client.g() supplies the
                        // result reported to c().
                        if (future == null) {
                            z4.h_2 billingPayloadInfo = client.g();
                            client.f.x(u4.f_2.V(25, 3, billingPayloadInfo));
                            c(billingPayloadInfo);
                        }

                    } else {

                        // An acknowledged, non-pending remove_ads purchase grants VIP; returning
                        // here skips the reset at the end, which would otherwise undo it.
                        isVip = true;

                        CompositeHelper.getInstance(myApplication.instance).putBooleanPref("vip", true);

                        Log.i("BillingManager", "processPurchases: VIP");

                        return;

                    }

                }

            }
        }

        // Reached when no acknowledged, non-pending remove_ads purchase was found, including for a
        // null list.
        isVip = false;
        // The ads switch read the stored flag at start; without a purchase, ads are back on at once.
        AdsManager.adsDisabled = false;

        CompositeHelper.getInstance(myApplication.instance).putBooleanPref("vip", false);

    }

    /**
     * Setup outcome (logged as onBillingSetupFinished): on code 0 it queries details for
     * remove_ads as an inapp product, answered in h(), then queries owned inapp purchases. Other
     * codes are only logged and nothing retries.
     */
    @Override
    public final void f(z4.h_2 billingPayloadInfo) {

        int responseCode = billingPayloadInfo.a;
        String debugMessage = billingPayloadInfo.b;

        Log.d("BillingManager", "onBillingSetupFinished: " + responseCode + " " + debugMessage);

        if (responseCode == 0) {

            Log.d("BillingManager", "queryProductDetails");

            lb.c_2 queryProductDetailsParams = new lb.c_2((j1.m_2) null);
            z4.p_2 productBuilder = new z4.p_2(0);

            productBuilder.a = "remove_ads";
            productBuilder.b = "inapp";

            queryProductDetailsParams.D(ImmutableList.of(productBuilder.a()));

            z4.r_2 queryProductDetailsParamsObj = new z4.r_2(queryProductDetailsParams);

            billingClient.b(queryProductDetailsParamsObj, this);

            // Only logs; the purchases query is still sent.
            if (!billingClient.a()) {
                Log.e("BillingManager", "queryPurchases: BillingClient is not ready");
            }

            Log.d("BillingManager", "queryPurchases: INAPP");

            z4.a_2 queryPurchasesParamsBuilder = new z4.a_2(0);
            queryPurchasesParamsBuilder.a = "inapp";

            z4.s queryPurchasesParams = new z4.s(queryPurchasesParamsBuilder);

            billingClient.c(queryPurchasesParams, this);

        }

    }

    /**
     * Passes the list straight on, so a null or empty list clears VIP.
     */
    @Override
    public final void g(List list) {

        processPurchases(list);

    }

    /**
     * Details outcome: on code 0 it replaces productDetailsMap with a new map keyed by product id
     * (details.c) and compares its size with productIds. One remove_ads entry gives 1 of 1 and an
     * info log; none posts an empty map and logs an error. Other codes only log and leave the
     * earlier map in place.
     */
    @Override
    public final void h(z4.h_2 billingPayloadInfo, ArrayList list) {

        if (billingPayloadInfo == null) {
            Log.wtf("BillingManager", "onProductDetailsResponse: null BillingResult");
            return;
        }
        int responseCode = billingPayloadInfo.a;
        String debugMessage = billingPayloadInfo.b;
        switch (responseCode) {
            case 0:
                Log.i("BillingManager", "onProductDetailsResponse: " + responseCode + " " + debugMessage);
                int expectedProductDetailsCount = productIds.size();
                Map<String, z4.l_2> productDetailsHashMap = new HashMap<>();
                // A duplicate id keeps the last entry, which lowers the count below the number of
                // entries.
                for (z4.l_2 productDetails : (ArrayList<z4.l_2>) list) {
                    productDetailsHashMap.put(productDetails.c, productDetails);
                }
                productDetailsMap.postValue(productDetailsHashMap);
                int productDetailsCount = productDetailsHashMap.size();
                if (productDetailsCount == expectedProductDetailsCount) {
                    Log.i("BillingManager", "onProductDetailsResponse: Found " + productDetailsCount + " productDetails");
                } else {
                    Log.e("BillingManager", "onProductDetailsResponse: Expected " + expectedProductDetailsCount + ", Found " + productDetailsCount + " productDetails.");
                }
                break;
            case -1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                Log.e("BillingManager", "onProductDetailsResponse: " + responseCode + " " + debugMessage);
                break;
            case 1:
                Log.i("BillingManager", "onProductDetailsResponse: " + responseCode + " " + debugMessage);
                break;
            default:
                Log.wtf("BillingManager", "onProductDetailsResponse: " + responseCode + " " + debugMessage);
        }

    }

    /**
     * Disconnection is only logged; no reconnect is attempted here.
     */
    @Override
    public final void i() {

        Log.d("BillingManager", "onBillingServiceDisconnected");

    }

}
