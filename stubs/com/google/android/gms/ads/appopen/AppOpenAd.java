// Stand-in for Google Mobile Ads: AppOpenAd. load() answers with a placeholder ad asynchronously
// on the main looper (or a failed load when the AdServer stand-in has no fill); see FullScreenAd
// for show().
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.FullScreenAd;

import admob.AdServer;

public final class AppOpenAd extends FullScreenAd {
    AppOpenAd(String adUnitId) {
        super(adUnitId);
    }

    /**
     * The request is ignored here, unlike the SDK, which uses it to fetch the ad; only
     * AdServer.fills decides.
     */
    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        post(() -> {
            if (AdServer.fills(context, AppOpenAd.class)) callback.onAdLoaded(new AppOpenAd(adUnitId));
            else callback.onAdFailedToLoad(AdServer.NO_FILL);
        });
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
