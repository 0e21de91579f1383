package com.example.demoapplication.Ads;

import android.os.Handler;
import android.os.Looper;

import analytics.AnalyticsLogger;

import listeners.AdLoadState;

/**
 * Ad listener that either records whether an ad loaded (type 0) or keeps the native ad pool
 * filled, retrying failed native loads with an exponential backoff.
 */
public final class AdLoadRetryCallback extends v6.c_2 {
    public final Object target;
    public final int type;
    public AdLoadRetryCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        switch (type) {
            case 0:
                ((AdLoadState) target).loaded = true;
                break;
            default:
                // The first success after failures logs "NAF_<failCount>" and resets the count.
                // failCount is static and shared by every pool.
                if (NativeAdPool.failCount > 0) {
                    AnalyticsLogger.logEvent(null, "NAF_" + NativeAdPool.failCount);
                    NativeAdPool.failCount = 0;
                }
                NativeAdPool m = (NativeAdPool) target;
                // Loading continues until the queue holds three ads, then started is cleared.
                if (m.adQueue.size() < 3) {
                    m.loadAd();
                } else {
                    m.started.set(false);
                }
        }
    }

    @Override
    public void onAdFailedToLoad(v6.m_2 error) {
        switch (type) {
            case 0:
                ((AdLoadState) target).loaded = false;
                break;
            default:
                // The check uses the count from before the increment. Delays are 2^count seconds:
                // 2, 4 and 8 s. The fourth failure logs "NAF_3", resets the count and clears
                // started.
                if (NativeAdPool.failCount++ < 3) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new androidx.activity.d_2(this, 24), (long) Math.pow(2, NativeAdPool.failCount) * 1000);
                } else {
                    AnalyticsLogger.logEvent(null, "NAF_" + (NativeAdPool.failCount - 1));
                    NativeAdPool.failCount = 0;
                    ((NativeAdPool) target).started.set(false);
                }
        }
    }

    
}
