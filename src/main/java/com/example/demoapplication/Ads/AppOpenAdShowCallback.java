package com.example.demoapplication.Ads;

import android.app.Activity;

import analytics.AnalyticsLogger;

/**
 * Full screen content callback of an app open ad: when the ad is closed it clears the ad,
 * notifies the listener and loads the next ad; it also logs an event for the ad.
 */
public final class AppOpenAdShowCallback extends v6.l_2 {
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
     * This and a() share one path. State is cleared before the listener runs, so a showAd from
     * inside the listener cannot reuse the finished ad.
     */
    @Override
    public void b() {
        manager.appOpenAd = null;
        manager.isShowing = false;
        finishedListener.onFinished();
        // Start loading the next Application open ad
        manager.loadAd(activity);
    }

    @Override
    public void a() {
        manager.appOpenAd = null;
        manager.isShowing = false;
        finishedListener.onFinished();
        // Start loading the next Application open ad
        manager.loadAd(activity);
    }

    @Override
    public void c() {
        // Logs event code 4 for this ad.
        AnalyticsLogger.logEvent(null,"AO_" + activityName + "_4");
    }
}
