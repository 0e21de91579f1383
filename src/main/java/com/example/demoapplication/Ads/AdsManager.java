/*
 * Keeps the global ads-off flag in a static field, which initialize fills from the stored
 * preferences.
 */
package com.example.demoapplication.Ads;

import android.content.Context;

import com.example.demoapplication.common.CompositeHelper;

/**
 * The app-wide ads switch. Ads are off for a user who bought "remove ads" (the stored "vip" flag);
 * initialize reads it once at start-up, and BillingManager clears it when the store has no purchase.
 */
public final class AdsManager {
    public static boolean adsDisabled = false;

    public static void initialize(Context context) {
        // An unset "vip" preference reads as false, so ads stay on until the flag has been stored
        // as true.
        adsDisabled = CompositeHelper.getInstance(context).getBooleanPref("vip", false);
    }
}
