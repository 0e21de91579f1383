// Stand-in for the shared part of Google Mobile Ads' full-screen ads (interstitial, app open).
// Nothing is drawn: show() reports the ad shown, its paid impression (value 0) and its dismissal,
// each asynchronously on the main looper, as the SDK does when the user closes the ad.
package com.google.android.gms.ads.internal;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;

public abstract class FullScreenAd {
    /** Runs the action later on the main looper, where the SDK delivers its callbacks. */
    public static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    public final String adUnitId;
    FullScreenContentCallback callback;
    OnPaidEventListener paidListener;
    boolean shown;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    /**
     * The activity is never used in this stub, unlike the SDK, which shows the ad over it.
     */
    public void show(Activity activity) {
        final boolean again = shown;
        shown = true;
        post(() -> {
            if (again) {
                if (callback != null) callback.onAdFailedToShowFullScreenContent(
                        new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"));
                return;
            }
            if (callback != null) callback.onAdShowedFullScreenContent();
            if (paidListener != null) paidListener.onPaidEvent(new AdValue(0, "USD", 0L));
            post(() -> {
                if (callback != null) callback.onAdDismissedFullScreenContent();
            });
        });
    }
}
