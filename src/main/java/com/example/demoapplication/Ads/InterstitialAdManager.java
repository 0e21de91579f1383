/*
 * Keeps at most one preloaded interstitial and shows it on request unless the remote-config
 * interval has not passed, BillingManager.isVip is set or ads are disabled. loadAd picks ad unit
 * ids from remote config and InterstitialLoadCallback walks them on failure, storing each loaded
 * ad with its load time in ads and loadTimes. showAd drops ads older than an hour, shows a fresh
 * one through FullScreenCallback and starts the next load.
 */
package com.example.demoapplication.Ads;

import android.app.Activity;
import android.content.Context;

import analytics.EventLogger;

import app.ui.ConsentListener;

import com.example.demoapplication.common.TaggedWrapper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import config.AppConfig;

import java.util.ArrayList;
import java.util.Date;

public final class InterstitialAdManager {
    public static volatile InterstitialAdManager instance;

    public boolean loading = false;
    public String[] adUnits = null;
    /**
     * Parallel to ads: entry i holds the currentTimeMillis at which ads entry i finished loading.
     */
    public final ArrayList loadTimes = new ArrayList();
    public final ArrayList ads = new ArrayList();
    public int failCount = 0;
    public ConsentListener pendingCallback;

    public InterstitialAdManager(Context context) {
        loadAd(context, 0);
    }

    public static InterstitialAdManager getInstance(Context context) {
        if (instance == null) {
            synchronized (InterstitialAdManager.class) {
                if (instance == null) {
                    instance = new InterstitialAdManager(context);
                }
            }
        }
        return instance;
    }

    public final void loadAd(Context context, int index) {
        // An in-flight load or a cached ad makes this a no-op, and BillingManager.isVip blocks
        // loading outright.
        if (BillingManager.isVip || loading || ads.size() >= 1) return;
        // Index 0 starts a new fallback chain and re-reads mul_exp, so the unit list can change
        // between chains; later indexes reuse the current list.
        if (index == 0) {
            boolean multLevel = AppConfig.remote.getLong("mul_exp") != 0L;
            if (multLevel) {
                adUnits = new String[]{
                    "YOUR_INTERSTITIAL_AD_UNIT_ID_1",
                    "YOUR_INTERSTITIAL_AD_UNIT_ID_2",
                    "YOUR_INTERSTITIAL_AD_UNIT_ID_3",
                    "YOUR_INTERSTITIAL_AD_UNIT_ID_1",
                    "YOUR_INTERSTITIAL_AD_UNIT_ID_2",
                    "YOUR_INTERSTITIAL_AD_UNIT_ID_3",
                };
            } else {
                adUnits = new String[]{
                    "YOUR_INTERSTITIAL_AD_UNIT_ID_4",
                    "YOUR_INTERSTITIAL_AD_UNIT_ID_4",
                };
            }
        }
        String adUnit = adUnits[index];
        loading = true;
        InterstitialAd.load(context, adUnit, new AdRequest(new TaggedWrapper(24)), new InterstitialLoadCallback(this, adUnit, context, index));
    }

    public final void showAd(Activity activity, ContinueCallback callback) {
        String className = activity.getClass().getSimpleName();
        // inter_interval is in seconds; e.g. 30 gives 30000 ms, so an ad last shown 20000 ms ago
        // is skipped and the caller resumes at once.
        boolean hasBetweenFinished = System.currentTimeMillis() - AppConfig.lastInterstitialTime > AppConfig.remote.getLong("inter_interval") * 1000L;
        if (!hasBetweenFinished) {
            EventLogger.logEvent(null, "IN_" + className + "_0");
            callback.onFinished();
            return;
        }
        failCount = 0;
        if (AppConfig.isAdsDisabled() || BillingManager.isVip) {
            EventLogger.logEvent(null, "IN_" + className + "_0");
            callback.onFinished();
            return;
        }
        InterstitialAd interstitialAd = null;
        boolean expired = true;
        // Drop ads loaded more than an hour ago and take the first fresh one
        while (expired && ads.size() != 0) {
            // A missing time counts as 0 and is treated as expired; e.g. an ad loaded 7,200,000 ms
            // ago is dropped, one loaded 600,000 ms ago is shown.
            long loadTime = (loadTimes.size() > 0) ? ((Long) loadTimes.remove(0)) : 0;
            expired = new Date().getTime() - loadTime > 3600000L;
            if (expired) ads.remove(0);
            else interstitialAd = ((InterstitialAd) ads.remove(0));
        }
        if (interstitialAd == null) {
            EventLogger.logEvent(null, "IN_" + className + "_3");
            callback.onFinished();
            loadAd(activity, 0);
            return;
        }

        // The chosen ad has left ads, so this load can start now and refill the cache while the ad
        // is on screen.
        loadAd(activity, 0);

        interstitialAd.setFullScreenContentCallback(new FullScreenCallback(callback, className, 0));
        // The interval restarts only when an ad is actually shown.
        AppConfig.lastInterstitialTime = System.currentTimeMillis();
        interstitialAd.show(activity);
    }
}
