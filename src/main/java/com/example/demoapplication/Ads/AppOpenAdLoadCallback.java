/*
 * Handles the result of an app open ad load for an AppOpenAdManager. On success it stores the ad
 * and its load time, attaches a paid event listener and resets the static retry count. If
 * pendingCallback is set, it continues with an interstitial (kind 1) or the app open ad. On
 * failure it schedules further loads on the main thread, one second apart.
 */
package com.example.demoapplication.Ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;


import java.util.Date;

public final class AppOpenAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager manager;
    public final Context context;

    public AppOpenAdLoadCallback(AppOpenAdManager manager, Context context) {
        super();
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        AppOpenAd appOpenAd = ad;
        AppOpenAdManager m = manager;
        m.appOpenAd = appOpenAd;
        appOpenAd.setOnPaidEventListener(new AppOpenPaidEventListener(this, 20));
        // isLoading and loadTime feed the manager's isAdAvailable, which treats the ad as usable
        // for four hours from this moment.
        m.isLoading = false;
        m.loadTime = (new Date()).getTime();
        AppOpenAdManager.loadRetryCount = 0; // Reset retry count on success
        // Let a waiting splash screen continue now that an ad is ready.
        if (m.pendingCallback != null) {
            switch(m.pendingCallback.kind) {
                case 1:
                    m.pendingCallback.activity.showTitle = false;
                    m.pendingCallback.activity.showInterstitialAd();
                    break;
                default:
                    m.pendingCallback.activity.showTitle = false;
                    m.pendingCallback.activity.showAppOpenAd();
                    break;
            }
            // Cleared so that the waiting screen is resumed only once.
            m.pendingCallback = null;
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        manager.isLoading = false;
        // Implement retry logic for loading the ad
        if (AppOpenAdManager.loadRetryCount < 3) {
            // Counts 0, 1 and 2 each schedule a retry and rise to 3. A failure at 3 resets the
            // count to 0 and stops, so the next failure starts over.
            AppOpenAdManager.loadRetryCount++;
            long delayMillis = 1000; // 1 second
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new AppOpenLoadRetry(26, this, context), delayMillis);
        } else {
            AppOpenAdManager.loadRetryCount = 0;
            // Ad failed to load after 3 retries.
        }
    }
}
