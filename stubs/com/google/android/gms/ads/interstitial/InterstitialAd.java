// Stand-in for Google Mobile Ads: InterstitialAd. load() answers with a placeholder ad
// asynchronously on the main looper (or a failed load when the AdServer stand-in has no fill);
// see FullScreenAd for show().
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.FullScreenAd;

import admob.AdServer;

public final class InterstitialAd extends FullScreenAd {
    InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    /**
     * The request is ignored here, unlike the SDK, which uses it to fetch the ad; only
     * AdServer.fills decides.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        post(() -> {
            if (AdServer.fills(context, InterstitialAd.class)) callback.onAdLoaded(new InterstitialAd(adUnitId));
            else callback.onAdFailedToLoad(AdServer.NO_FILL);
        });
    }
}
