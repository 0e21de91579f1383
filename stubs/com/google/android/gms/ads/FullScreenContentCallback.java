// Stand-in for Google Mobile Ads: FullScreenContentCallback of interstitial and app-open ads.
package com.google.android.gms.ads;

/**
 * Lacks the SDK's onAdClicked and onAdImpression, so neither is ever raised.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
