// Stand-in for Google Mobile Ads: NativeAd. AdLoader serves placeholder ads with a headline, body,
// call to action, icon and rating, and media content without video.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.IInterface;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.internal.ads.zzbgf;

import java.util.concurrent.atomic.AtomicInteger;

import ads.u2_2;

/**
 * Concrete here, whereas the SDK's NativeAd is abstract and its assets come with the served ad.
 */
public class NativeAd {
    static final AtomicInteger served = new AtomicInteger();
    final String headline;
    final MediaContent mediaContent;
    boolean destroyed;

    /**
     * The ad unit ID is ignored; every ad has the same body, call to action, icon and rating, only
     * the headline's number differs.
     */
    public NativeAd(String adUnitId) {
        headline = "Test Ad " + served.incrementAndGet();
        mediaContent = new u2_2(new zzbgf() {
            @Override
            public IInterface zzh() {
                return null;
            }

            @Override
            public boolean zzl() {
                return false;
            }
        });
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return "A placeholder native ad.";
    }

    public String getCallToAction() {
        return "Open";
    }

    public Image getIcon() {
        return new Image() {
            @Override
            public Drawable getDrawable() {
                return new ColorDrawable(Color.rgb(0x25, 0xD3, 0x66));
            }
        };
    }

    public Double getStarRating() {
        return 4.5;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public void destroy() {
        destroyed = true;
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
