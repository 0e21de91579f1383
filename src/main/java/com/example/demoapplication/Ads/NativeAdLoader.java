/*
 * Builds one native AdLoader for a fixed ad unit, starts a load on construction, and serves loaded
 * NativeAds from a queue. The constructor registers native ad options, a SelectionListener and an
 * AdLoadRetryCallback on the builder, each in its own try so one RemoteException is logged without
 * skipping the rest. hasAdAvailable and pollAd read adQueue and call loadAd only while the started
 * flag is false. populateNativeAdView is static and binds a NativeAd's assets into a
 * NativeAdView's optional child views, ties the ad to the host lifecycle and attaches video
 * handling.
 */
package com.example.demoapplication.Ads;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import analytics.EventLogger;

import com.example.demoapplication.common.TaggedWrapper;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.zzbfw;
import com.google.android.gms.internal.ads.zzbgf;
import com.google.android.gms.internal.ads.zzbte;
import com.google.android.gms.internal.ads.zzcbn;

import ads.h3_2;
import ads.i3_2;
import ads.u2_2;

import rate.SelectionListener;

import java.util.Objects;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;

public final class NativeAdLoader {
    public static volatile NativeAdLoader instance;

    /**
     * Static, so it is shared by every instance; getInstance compares it with the id the
     * constructor assigns.
     */
    public static String adUnitId;
    public AdLoader adLoader;
    /**
     * Guards loadAd: getAndSet(true) lets one caller see false and start the load, and later
     * callers skip it until the flag is set back to false.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);

    /**
     * Untyped queue of NativeAd objects; pollAd casts each element back to NativeAd.
     */
    public final LinkedBlockingQueue adQueue;
    public static int loadAttempts = 0;

    public NativeAdLoader(Context context) {
        adUnitId = "YOUR_NATIVE_AD_UNIT_ID";
        adQueue = new LinkedBlockingQueue();
        AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
        s1.j_2 requestConfig = new s1.j_2();
        requestConfig.a = false;
        requestConfig.b = true;
        VideoOptions videoOptions = new VideoOptions(requestConfig);
        boolean rtbForward = false;

        // A RemoteException here is caught and passed with a message to zzcbn.zzk, and
        // construction continues with the next registration.
        try {
            builder.b.zzo(new zzbfw(4, false, -1, false, 1, new h3_2(videoOptions), false, 1, 0, rtbForward, 1 - 1));
        } catch (RemoteException e) {
            zzcbn.zzk("Failed to specify native ad options", e);
        }
        SelectionListener selectionListener = new SelectionListener(this, 22);
        try {
            builder.b.zzk(new zzbte(selectionListener));
        } catch (RemoteException e) {
            zzcbn.zzk("Failed to add google native ad listener", e);
        }

        AdLoadRetryCallback callback = new AdLoadRetryCallback(this, 1);
        try {
            builder.b.zzl(new i3_2(callback));
        } catch (RemoteException e) {
            zzcbn.zzk("Failed to set AdListener.", e);
        }
        adLoader = builder.build();
        // The first constructor run flips started and issues the initial request.
        if (!started.getAndSet(true)) {
            this.loadAd();
        }
    }

    public static NativeAdLoader getInstance(Context context) {
        // The constructor sets adUnitId to exactly this string, so once an instance exists the
        // second test is false and the instance is reused; only a different adUnitId forces a
        // rebuild.
        if (instance == null || !Objects.equals(adUnitId, "YOUR_NATIVE_AD_UNIT_ID")) {
            synchronized (NativeAdLoader.class) {
                if (instance == null || !Objects.equals(adUnitId, "YOUR_NATIVE_AD_UNIT_ID")) {
                    instance = new NativeAdLoader(context);
                }
            }
        }
        return instance;
    }

    public static void populateNativeAdView(Context context, NativeAdView adView, NativeAd nativeAd) {
        // A null ad leaves the view untouched and logs nothing.
        if (nativeAd == null) {
            return;
        }

        if (context != null) EventLogger.logEvent(null, "NA_" + context.getClass().getSimpleName() + "_2");

        if (context != null) {
            // A non-null context must be an AppCompatActivity; any other type throws ClassCastException.
            androidx.activity.ComponentActivity host = (AppCompatActivity) context;
            host.getLifecycle().addObserver(new NativeAdLifecycleObserver(adView, nativeAd));
        }

        // Every asset view is optional: each block binds only when the layout contains that id, so
        // a layout may omit any asset.
        if (adView.findViewById(R.id.ad_media) != null) {
            adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        }

        if (adView.findViewById(R.id.ad_headline) != null) {
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        }

        if (adView.findViewById(R.id.ad_body) != null) {
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            if (nativeAd.getBody() == null) {
                // INVISIBLE keeps the empty body's space in the layout; the icon block below uses
                // GONE instead and collapses its space.
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }
        }

        if (adView.findViewById(R.id.ad_call_to_action) != null) {
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
        }

        if (adView.findViewById(R.id.ad_app_icon) != null) {
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView())
                        .setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
        }

        if (adView.findViewById(R.id.ad_stars) != null) {
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView())
                        .setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }
        }

        // setNativeAd runs after every asset view is registered, so the ad is attached to a view
        // that already knows all of them.
        adView.setNativeAd(nativeAd);
        u2_2 mediaContent = (u2_2) nativeAd.getMediaContent();
        // An ad without media content has no video controller to bind.
        if (mediaContent == null) {
            return;
        }
        // The controller comes from the media content; a RemoteException while reading it is
        // logged and the method goes on to the video check.
        VideoController vc = mediaContent.b;
        try {
            zzbgf mediaContent2 = mediaContent.a;
            if (mediaContent2.zzh() != null) {
                vc.b(mediaContent2.zzh());
            }
        } catch (RemoteException e) {
            zzcbn.zzh("Exception occurred while getting video controller", e);
        }

        if (nativeAd.getMediaContent() != null) {
            EmptyVideoEndCallback listener = new EmptyVideoEndCallback();
            u2_2 mediaContent3 = (u2_2) nativeAd.getMediaContent();
            // Stays false if the query throws, so on a RemoteException no video listener is
            // attached.
            boolean hasVideoContent = false;
            try {
                hasVideoContent = mediaContent3.a.zzl();
            } catch (RemoteException e) {
                zzcbn.zzh("", e);
            }
            // Only ads that report video content get the EmptyVideoEndCallback attached to their
            // controller.
            if (hasVideoContent) {
                vc.a(listener);
            }
        }
    }

    public final boolean hasAdAvailable() {
        // Reports only what is queued now; an empty queue may start a load, but this call still
        // returns false.
        if (adQueue.size() > 0) {
            return true;
        } else if (!started.getAndSet(true)) {
            this.loadAd();
        }
        return false;
    }

    public final NativeAd pollAd() {
        // poll returns null when the queue is empty, and the load check runs before returning
        // either way.
        NativeAd ad = (NativeAd) adQueue.poll();
        if (!started.getAndSet(true)) {
            this.loadAd();
        }
        return ad;
    }

    public final void loadAd() {
        // Each request wraps TaggedWrapper(24), as the interstitial requests do; results come back
        // through the listeners registered in the constructor.
        adLoader.loadAd(new AdRequest(new TaggedWrapper(24)));
    }
}
