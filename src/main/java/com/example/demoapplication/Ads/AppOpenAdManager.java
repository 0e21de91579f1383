package com.example.demoapplication.Ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.example.demoapplication.SplashScreenActivity;
import com.example.demoapplication.common.TaggedWrapper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import analytics.EventLogger;

import app.ui.ConsentListener;

/**
 * Loads and shows app open ads. A loaded ad is kept for up to four hours, and an ad is
 * offered each time the application comes to the foreground.
 */
public class AppOpenAdManager implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    /**
     * Set to true to suppress exactly one foreground show; onStart resets it.
     */
    public static boolean skipNextAdShow = false;
    public static int loadRetryCount = 0;
    /**
     * While this is null, the activity callbacks never update currentActivity.
     */
    public static volatile AppOpenAdManager instance = null;
    public static String adUnitId;
    public ConsentListener pendingCallback;
    public AppOpenAd appOpenAd = null;
    public boolean isLoading = false;
    public boolean isShowing = false;
    public long loadTime = 0;
    public Activity currentActivity;

    /**
     * Registers the lifecycle callbacks and starts loading an app open ad.
     */
    public AppOpenAdManager(Application application) {
        adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        application.registerActivityLifecycleCallbacks(this);
        // Observes the process lifecycle, so onStart runs whenever the app comes to the
        // foreground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        loadAd(application);
    }

    /**
     * Checks whether a loaded ad exists and is less than four hours old.
     *
     * @return true if a usable ad is cached, false otherwise.
     */
    public final boolean isAdAvailable() {
        // 4 * 60 * 60 * 1000 = 14,400,000 ms. With loadTime still 0 the difference is far larger,
        // so the ad is unavailable.
        boolean dateCondition = new Date().getTime() - loadTime < 4 * 60 * 60 * 1000L;
        return appOpenAd != null && dateCondition;
    }

    /**
     * Loads an application open ad if none is loading or cached and ads are enabled.
     *
     * @param c the {@link Context} where the ad will be loaded
     */
    public final void loadAd(Context c) {
        // Do not load ad if one is loading, there is an unused ad, or ads are disabled.
        if (isLoading || isAdAvailable() || AdsManager.adsDisabled || BillingManager.isVip) {
            return;
        }

        // The load callback clears this on both success and failure.
        isLoading = true;

        AppOpenAd.load(c, adUnitId, new AdRequest(new TaggedWrapper(24)), new AppOpenAdLoadCallback(this, c));
    }

    /**
     * Shows the ad if one is available and none is already showing.
     *
     * <p>If no ad is available, the listener is notified and a new ad is loaded. After the ad
     * is shown the next ad starts loading.
     *
     * @param activity {@link Activity}
     */
    public final void showAd(Activity activity, AdFinishedListener c_) {

        // Events are named "AO_<activity>_<code>". Code 0 means ads are disabled, 2 already
        // showing, 3 no ad, and 4 is logged by the show callback.
        String activityName = activity.getClass().getSimpleName();

        if (AdsManager.adsDisabled || BillingManager.isVip) {

            EventLogger.logEvent(null,"AO_" + activityName + "_0");
            c_.onFinished();
            return;
        }

        // If the application open ad is already showing, do not show the ad again.
        if (isShowing) {
            // This path does not notify the listener.
            EventLogger.logEvent(null,"AO_" + activityName + "_2");
            return;
        }

        // If the application open ad is not available yet, load a new one.
        if (!isAdAvailable()) {
            EventLogger.logEvent(null,"AO_" + activityName + "_3");
            // The listener is notified at once, so the caller is not kept waiting when no ad
            // exists.
            c_.onFinished();
            loadAd(activity);

            return;
        }

        FullScreenContentCallback fullScreenContentCallback = new AppOpenAdShowCallback(this, c_, activity, activityName);

        appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
        // Set before show() so overlapping calls return early. The show callback clears it when
        // the ad ends.
        isShowing = true;
        appOpenAd.show(activity);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // The current activity is not updated while an ad is showing.
        if (AppOpenAdManager.instance != null && !AppOpenAdManager.instance.isShowing) {
            this.currentActivity = activity;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // The current activity is not updated while an ad is showing.
        if (AppOpenAdManager.instance != null && !AppOpenAdManager.instance.isShowing) {
            this.currentActivity = activity;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {

    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        if (skipNextAdShow) {
            skipNextAdShow = false;
            return;
        }
        // No app open ad is shown over the splash screen.
        if (this.currentActivity instanceof SplashScreenActivity)
            return;

        // Show the ad (if available) when the app moves to the foreground.

        new Handler().postDelayed(() -> showAd(this.currentActivity, () -> {
        }), 100);
    }
}
