/*
 * Holds one native-ad page in the player list; pausePlayer and startPlayer do nothing because the
 * page has no playback. The constructor casts the context to AppCompatActivity, so any other
 * context throws ClassCastException. It attaches an observer to that activity's lifecycle, and
 * every holder created adds its own. When the activity is destroyed, the observer destroys the
 * NativeAd held in adData, if there is one, and then cleans up the ad view.
 */
package com.example.demoapplication.pages.player;

import com.google.android.gms.ads.nativead.NativeAd;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.zzbgm;
import com.google.android.gms.internal.ads.zzcbn;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

public final class AdsViewHolder extends PlayerHolder {

    public AdsViewHolder(Context context, View itemView) {
        super(itemView);

        // Destroy the native ad together with the hosting activity
        ((AppCompatActivity) context).getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public final void onDestroy(LifecycleOwner owner) {
                // adData is read when onDestroy runs, not at construction, so the last ad assigned
                // to the holder is the one destroyed.
                AdItem adData = AdsViewHolder.this.adData;
                if (adData != null) {
                    NativeAd ad = adData.ad;
                    if (ad != null) {
                        ad.destroy();
                    }
                }


                NativeAdView nativeAdView = (NativeAdView) itemView.findViewById(R.id.native_ad_view);

                // b is checked for null before zzc is called on it. A RemoteException from zzc is
                // logged through zzcbn.zzh and not rethrown, so the rest of the destroy sequence
                // is not interrupted.
                zzbgm mAdView = nativeAdView.b;
                if (mAdView != null) {
                    try {
                        mAdView.zzc();
                    } catch (RemoteException e) {
                        zzcbn.zzh("Unable to destroy native ad view", e);
                    }
                }
            }
        });
    }

    @Override
    public final void pausePlayer() {}

    @Override
    public final void startPlayer() {}


    /**
     * Assigned from outside this class; it stays null until then, and the destroy step then skips
     * the ad.
     */
    public AdItem adData;

}
