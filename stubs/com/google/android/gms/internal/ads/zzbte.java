// Stand-in for a Google Mobile Ads internal: the wrapper that delivers loaded native ads to the
// app's NativeAd.OnNativeAdLoadedListener.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class zzbte {
    final NativeAd.OnNativeAdLoadedListener listener;

    public zzbte(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    public void zza(NativeAd ad) {
        listener.onNativeAdLoaded(ad);
    }
}
