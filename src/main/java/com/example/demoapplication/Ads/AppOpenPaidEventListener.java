/*
 * Listener handed to an app-open ad: it forwards each paid event's AdValue to
 * EventLogger.logAdRevenue, tagged "app_open" with AppOpenAdManager.adUnitId.
 */
package com.example.demoapplication.Ads;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import analytics.EventLogger;

/**
 * Merged paid-event listener; role picks the ad. 20: an app-open ad (owner is its
 * AppOpenAdLoadCallback); its revenue is logged as an "ad_impression" event.
 */
public final class AppOpenPaidEventListener implements OnPaidEventListener {
    public final Object owner;
    public final int role;

    public AppOpenPaidEventListener(Object owner, int role) {
        this.owner = owner;
        this.role = role;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        // Any role other than 20 drops the event.
        switch (role) {
            case 20:
                // adUnitId is read when the event arrives, so the unit id logged is whatever the
                // static field holds at that moment.
                EventLogger.logAdRevenue(adValue, "app_open", AppOpenAdManager.adUnitId);
                break;
        }
    }
}
