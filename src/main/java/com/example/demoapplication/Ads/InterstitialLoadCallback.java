/*
 * Handles the result of one interstitial load started by InterstitialAdManager.loadAd, writing
 * back into the manager's shared fields. A failure clears loading and retries with the next ad
 * unit; a success caches the ad with its load time and then resumes any activity waiting in
 * pendingCallback.
 */
package com.example.demoapplication.Ads;

import android.content.Context;

import app.ui.ConsentListener;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialAdManager manager;
    public final String adUnit;
    public final Context context;
    public final int index;

    public InterstitialLoadCallback(InterstitialAdManager manager, String adUnit, Context context, int index) {
        this.manager = manager;
        this.adUnit = adUnit;
        this.context = context;
        this.index = index;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        manager.loading = false;
        manager.failCount++;
        // failCount doubles as the next index: with 2 units, a first failure loads index 1 and a
        // second failure stops the chain at 2.
        if (manager.failCount < manager.adUnits.length) {
            manager.loadAd(context, manager.failCount);
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd loadedAd) {
        InterstitialAd ad = loadedAd;
        ad.setOnPaidEventListener(new app.ui.MultiRoleCallback(18, ad, adUnit));
        manager.ads.add(ad);
        manager.loadTimes.add(System.currentTimeMillis());
        manager.loading = false;
        manager.failCount = 0;

        // The ad was just added, so loadAd's guard returns at once while it stays cached.
        manager.loadAd(context, index);

        ConsentListener pending = manager.pendingCallback;
        if (pending != null) {
            switch (pending.kind) {
                case 1: {
                    pending.activity.showTitle = false;
                    pending.activity.showInterstitialAd();
                    break;
                }
                default: {
                    pending.activity.showTitle = false;
                    pending.activity.showAppOpenAd();
                    break;
                }
            }
            // Cleared so that a waiting activity is resumed by only one load.
            manager.pendingCallback = null;
        }
    }
}
