/*
 * Lifecycle observer that holds a native ad view and its ad, and releases both when the owner
 * reaches onDestroy. Every other lifecycle event keeps the empty default of
 * DefaultLifecycleObserver.
 */
package com.example.demoapplication.Ads;

import android.os.RemoteException;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.zzbgm;
import com.google.android.gms.internal.ads.zzcbn;

/**
 * Ties the native ad view and its ad to the owner's lifecycle.
 */
class NativeAdLifecycleObserver implements DefaultLifecycleObserver {

        public final NativeAdView nativeAdView;
        public final NativeAd destroyable;

        /**
         * Both references are kept until onDestroy. Nothing happens unless this observer is added
         * to a Lifecycle; after that, onDestroy runs once, when the owner is destroyed.
         */
        public NativeAdLifecycleObserver(NativeAdView nativeAdView, NativeAd destroyable) {
                this.nativeAdView = nativeAdView;
                this.destroyable = destroyable;
        }

@Override
public void onDestroy(LifecycleOwner owner) {
        // Destroy the native ad view and the ad together with the owner.
        zzbgm delegate;
        delegate = nativeAdView.b;
        // The delegate may be null. A RemoteException is logged, and destroyable is still
        // destroyed.
        if (delegate != null) {
                try {
                        delegate.zzc();
                } catch (RemoteException e) {
                        zzcbn.zzh("Unable to destroy native ad view", e);
                }
        }
        // Runs after the view step in every path, including a null delegate or a caught
        // RemoteException.
        destroyable.destroy();
        }
}
