/*
 * Frees the native ad of a list row when the lifecycle it observes is destroyed. It holds the
 * AdsViewHolder and that row's item view. onDestroy first destroys the NativeAd of the holder's
 * current item. Then, if the NativeAdView in the row has a non-null b, it calls zzc on it.
 */
package com.example.demoapplication.common;

import android.os.RemoteException;
import android.view.View;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.zzbgm;
import com.google.android.gms.internal.ads.zzcbn;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

class AdsViewHolderObserver implements DefaultLifecycleObserver {

    public final AdsViewHolder holder;

    public final View itemView;

    public AdsViewHolderObserver(AdsViewHolder holder, View view) {
        this.holder = holder;
        this.itemView = view;
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        com.google.android.gms.ads.nativead.NativeAd nativeAd;
        NativeAdItem nativeAdItem = this.holder.item;
        // Skipped when the holder has no item or the item has no ad.
        if (nativeAdItem != null && (nativeAd = nativeAdItem.nativeAd) != null) {
            nativeAd.destroy();
        }
        // The item view must contain a NativeAdView under native_ad_small, or this lookup throws.
        // A RemoteException from the call below goes to zzcbn.zzh, so onDestroy does not throw.
        zzbgm adViewDelegate = ((NativeAdView) this.itemView.findViewById(R.id.native_ad_small)).b;
        if (adViewDelegate != null) {
            try {
                adViewDelegate.zzc();
            } catch (RemoteException e) {
                zzcbn.zzh("Unable to destroy native ad view", e);
            }
        }
    }
}
