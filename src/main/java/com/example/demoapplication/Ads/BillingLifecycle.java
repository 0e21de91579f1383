/*
 * Receives billing callbacks and mostly logs them. A successful setup result leads to building
 * query parameters for two in-app products. Product details are collected into a map keyed by
 * product ID. Purchase results, from either a query or an update, go to processPurchases. Each
 * result is read with its field a used as the response code and field b as the debug message.
 */
package com.example.demoapplication.Ads;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import com.google.common.collect.ImmutableList;

import z4.q_2;

/**
 * BillingLifecycle is the lifecycle observer and the listener for the billing connection,
 * product details, purchase updates and purchase acknowledgements.
 */
public class BillingLifecycle implements LifecycleEventObserver, z4.o_2, z4.d_2, z4.m_2, z4.n_2, z4.b_2 {
    private static final String TAG = "BillingLifecycle";
    /**
     * Holds the two IDs that ProductIdList adds for any variant other than 1, product_1 and
     * product_2. The wrapper makes any add or remove throw UnsupportedOperationException.
     */
    public static final List<String> productIds = Collections.unmodifiableList(new ProductIdList(0));

    /**
     * Handles the lifecycle events of the billing connection.
     */
    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // Only ON_CREATE and ON_DESTROY have cases; every other event returns without action.
        switch (event) {
            case ON_CREATE: {
                Log.d(TAG, "ON_CREATE");
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            case ON_DESTROY: {
                Log.d(TAG, "ON_DESTROY");
                throw null;
            }
            default:
                return;
        }
    }

    /**
     * Called when the billing setup has finished; on success the product details are queried.
     */
    @Override
    public final void f(final z4.h_2 billingResult) {
        int responseCode = billingResult.a;
        String debugMessage = billingResult.b;
        Log.d(TAG, "onBillingSetupFinished: " + responseCode + " " + debugMessage);
        // Any code other than 0 stops here, so the product parameters are built only after a
        // successful setup.
        if (responseCode != 0) {
            return;
        }
        // The billing client is ready; query the product details.
        Log.d(TAG, "queryProductDetails");
        lb.c_2 paramsBuilder = new lb.c_2((j1.m_2) null);
        // Each product entry gets its ID in a and the type "inapp" in b. These IDs match
        // productIds, so a change to one list must also be made in the other.
        z4.p_2 firstProduct = new z4.p_2(0);
        firstProduct.a = "product_1";
        firstProduct.b = "inapp";
        q_2 firstProductParams = firstProduct.a();
        z4.p_2 secondProduct = new z4.p_2(0);
        secondProduct.a = "product_2";
        secondProduct.b = "inapp";
        paramsBuilder.D(ImmutableList.of(firstProductParams, secondProduct.a()));
        new z4.r_2(paramsBuilder);
        throw null;
    }

    /**
     * Receives the product details; each one is mapped by its product ID.
     */
    @Override
    public final void h(z4.h_2 billingResult, ArrayList productDetailsList) {
        // A null result is logged with Log.wtf and ignored rather than dereferenced.
        if (billingResult == null) {
            Log.wtf(TAG, "onProductDetailsResponse: null BillingResult");
            return;
        }

        int responseCode = billingResult.a;
        String debugMessage = billingResult.b;

        switch (responseCode) {
            case 0: {
                Log.i(TAG, "onProductDetailsResponse: " + responseCode + " " + debugMessage);
                productIds.size();
                HashMap<String, Object> productsMap = new HashMap<String, Object>();
                // The raw list is cast per element, so an element of another type throws
                // ClassCastException. Entries with the same ID overwrite earlier ones, and the
                // last one wins.
                for (z4.l_2 productDetails : (ArrayList<z4.l_2>) productDetailsList) {
                    productsMap.put(productDetails.c, productDetails);
                }
                throw null;
            }
            // Codes -1 and 2 through 6 are logged as errors and 1 only as info. Any other code,
            // such as 7 or -2, reaches Log.wtf.
            case -1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                Log.e(TAG, "onProductDetailsResponse: " + responseCode + " " + debugMessage);
                break;
            case 1:
                Log.i(TAG, "onProductDetailsResponse: " + responseCode + " " + debugMessage);
                break;
            default:
                Log.wtf(TAG, "onProductDetailsResponse: " + responseCode + " " + debugMessage);
        }
    }

    /**
     * Receives the result of a purchases query.
     */
    @Override
    public final void g(List purchases) {
        processPurchases(purchases);
    }

    /**
     * Handle a callback that purchases were updated from the Billing library
     */
    @Override
    public final void b(z4.h_2 billingResult, List purchases) {
        if (billingResult == null) {
            Log.wtf(TAG, "onPurchasesUpdated: null BillingResult");
            return;
        }

        int responseCode = billingResult.a;
        String debugMessage = billingResult.b;
        // Every result is logged here first. Codes with no case below, such as 2 or 6, do nothing
        // after this line.
        Log.d(TAG, String.format("onPurchasesUpdated: %s %s", responseCode, debugMessage));

        switch (responseCode) {
            case 0:
                // Both branches pass the list on unchanged; the null branch only adds a log line,
                // and processPurchases accepts null.
                if (purchases == null) {
                    Log.d(TAG, "onPurchasesUpdated: null purchase list");
                    processPurchases(null);
                } else {
                    processPurchases(purchases);
                }
                break;
            case 1:
                Log.i(TAG, "onPurchasesUpdated: User canceled the purchase");
                break;
            case 7:
                Log.i(TAG, "onPurchasesUpdated: The user already owns this item");
                break;
            case 5:
                Log.e(TAG, "onPurchasesUpdated: Developer error means that Google Play does not recognize the configuration.");
                break;
        }
    }

    /**
     * Processes the given purchases.
     *
     * @param purchases List of purchases.
     */
    public final void processPurchases(List purchases) {
        // Null is allowed and is logged as no purchases; otherwise the purchase count is logged.
        if (purchases != null) {
            Log.d(TAG, "processPurchases: " + purchases.size() + " purchase(s)");
        } else {
            Log.d(TAG, "processPurchases: with no purchases");
        }
        throw null;
    }

    /**
     * Logs the result of a purchase acknowledgement.
     */
    @Override
    public final void c(z4.h_2 billingResult) {
        // Unlike h and b, there is no null check here, so the caller must pass a non-null result.
        int response = billingResult.a;
        String debugMessage = billingResult.b;
        Log.d(TAG, "acknowledgePurchase: " + response + " " + debugMessage);
    }

    /**
     * Called when the connection to the billing service is lost.
     */
    @Override
    public final void i() {

        // Only logs; nothing in this class tracks the connection or starts a new one.
        Log.d(TAG, "onBillingServiceDisconnected");
    }
}
