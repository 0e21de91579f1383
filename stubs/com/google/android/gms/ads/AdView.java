// Stand-in for Google Mobile Ads: AdView (banner). loadAd() shows a plain placeholder view of the
// ad size and calls the AdListener asynchronously on the main looper; nothing goes to the network.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.internal.FullScreenAd;

public final class AdView extends FrameLayout {
    String adUnitId;
    AdSize adSize = AdSize.BANNER;
    AdListener adListener;
    boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    /**
     * Neither the ad unit ID nor the request is checked or used here, unlike the SDK, which throws
     * if size or unit ID is unset and fetches a real ad.
     */
    public void loadAd(AdRequest request) {
        FullScreenAd.post(() -> {
            if (destroyed) return;
            removeAllViews();
            TextView banner = new TextView(getContext());
            banner.setText("Test Ad: banner");
            banner.setGravity(Gravity.CENTER);
            banner.setTextColor(Color.DKGRAY);
            banner.setBackgroundColor(Color.LTGRAY);
            float density = getResources().getDisplayMetrics().density;
            addView(banner, new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density), Gravity.CENTER));
            if (adListener != null) adListener.onAdLoaded();
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
        adListener = null;
    }
}
