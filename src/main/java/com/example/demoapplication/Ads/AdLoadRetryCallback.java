/*
 * Reports ad load results either to an AdLoadState (type 0), marking it loaded or not, or, for any
 * other type, to a NativeAdLoader whose pool it refills. After a success it asks for another load
 * while the queue holds fewer than three ads, and otherwise clears started. After a failure it
 * retries with a doubling delay, counting failures in the static NativeAdLoader.loadAttempts that
 * every instance shares.
 */
package com.example.demoapplication.Ads;

import android.os.Handler;
import android.os.Looper;

import analytics.EventLogger;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import listeners.AdLoadState;

/**
 * Ad listener that either records whether an ad loaded (type 0) or keeps the native ad pool
 * filled, retrying failed native loads with an exponential backoff.
 */
public final class AdLoadRetryCallback extends AdListener {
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
                // A success that follows failures logs how many failures came before it, for
                // example NAF_2, and then resets the shared count.
                if (NativeAdLoader.loadAttempts > 0) {
                    EventLogger.logEvent(null, "NAF_" + NativeAdLoader.loadAttempts);
                    NativeAdLoader.loadAttempts = 0;
                }
                NativeAdLoader m = (NativeAdLoader) target;
                if (m.adQueue.size() < 3) {
                    m.loadAd();
                } else {
                    m.started.set(false);
                }
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        switch (type) {
            case 0:
                ((AdLoadState) target).loaded = false;
                break;
            default:
                // The post-increment compares the old count. Failures one to three wait 2, 4 and 8
                // seconds (2^count × 1000 ms). The fourth failure sees 3, logs NAF_3, resets the
                // count and clears started.
                if (NativeAdLoader.loadAttempts++ < 3) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new com.example.demoapplication.common.MultiRoleRunnable(this, 24), (long) Math.pow(2, NativeAdLoader.loadAttempts) * 1000);
                } else {
                    EventLogger.logEvent(null, "NAF_" + (NativeAdLoader.loadAttempts - 1));
                    NativeAdLoader.loadAttempts = 0;
                    ((NativeAdLoader) target).started.set(false);
                }
        }
    }

    
}
