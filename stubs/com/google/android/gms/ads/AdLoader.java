// Stand-in for Google Mobile Ads: AdLoader for native ads. Each loadAd() serves one placeholder
// NativeAd asynchronously on the main looper to the native-ad listener, then reports the load to the
// AdListener (or a failed load, when the AdServer stand-in has no fill). Builder.b is the SDK's
// builder delegate that the app's inlined builder code calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.FullScreenAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.zzbfw;
import com.google.android.gms.internal.ads.zzbte;

import admob.AdServer;

public final class AdLoader {
    final Context context;
    final String adUnitId;
    final Builder.Delegate config;

    AdLoader(Builder builder) {
        context = builder.context;
        adUnitId = builder.adUnitId;
        config = builder.b;
    }

    /**
     * The request is never read here, unlike the SDK, which sends it to fetch ads; AdServer.fills
     * alone decides between one ad and a failed load.
     */
    public void loadAd(AdRequest request) {
        FullScreenAd.post(() -> {
            boolean filled = AdServer.fills(context, NativeAd.class);
            if (filled && config.nativeListener != null) config.nativeListener.zza(new NativeAd(adUnitId));
            if (config.adListener != null) {
                try {
                    if (filled) config.adListener.onAdLoaded();
                    else config.adListener.onAdFailedToLoad(AdServer.NO_FILL.code);
                } catch (RemoteException e) {
                }
            }
        });
    }

    public static final class Builder {
        final Context context;
        final String adUnitId;
        public final Delegate b = new Delegate();

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }

        public static final class Delegate {
            zzbfw options;
            zzbte nativeListener;
            ads.AdListener adListener;

            /** withNativeAdOptions. */
            public void zzo(zzbfw options) throws RemoteException {
                // Stored, but loadAd never reads it, so native ad options change nothing here,
                // unlike in the SDK.
                this.options = options;
            }

            /** forNativeAd. */
            public void zzk(zzbte listener) throws RemoteException {
                this.nativeListener = listener;
            }

            /** withAdListener. */
            public void zzl(ads.AdListener listener) throws RemoteException {
                this.adListener = listener;
            }
        }
    }
}
