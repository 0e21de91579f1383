package com.example.demoapplication.Ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import analytics.EventLogger;

/**
 * Full screen content callback of an app open ad: when the ad is closed it clears the ad,
 * notifies the listener and loads the next ad; it also logs an event for the ad.
 */
public final class AppOpenAdShowCallback extends FullScreenContentCallback {
    public final AppOpenAdManager manager;
    public final String activityName;
    public final AdFinishedListener finishedListener;
    public final Activity activity;

    public AppOpenAdShowCallback(AppOpenAdManager manager, AdFinishedListener c_, Activity activity, String activityName) {
        this.manager = manager;
        this.finishedListener = c_;
        this.activity = activity;
        this.activityName = activityName;
    }

    /**
     * This and dismissal share one path. State is cleared before the listener runs, so a showAd from
     * inside the listener cannot reuse the finished ad.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        manager.appOpenAd = null;
        manager.isShowing = false;
        finishedListener.onFinished();
        // Start loading the next Application open ad
        manager.loadAd(activity);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        manager.isShowing = false;
        finishedListener.onFinished();
        // Start loading the next Application open ad
        manager.loadAd(activity);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Logs event code 4 for this ad.
        EventLogger.logEvent(null,"AO_" + activityName + "_4");
    }
}
