/*
 * Creates and loads a standard-size banner in its constructor, replacing whatever the container
 * held, and tears it down in destroy. Load results reach the AdLoadState fields through
 * AdLoadRetryCallback, which receives this controller. destroy can be called more than once; after
 * the first call adView is null, and later calls only set closed again.
 */
package banner;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.demoapplication.Ads.AdLoadRetryCallback;
import com.example.demoapplication.common.TaggedWrapper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import listeners.AdLoadState;

/**
 * The banner of a screen: an AdView placed in the given container and loaded at once (the main
 * screen requests a fresh one on every resume). AdLoadRetryCallback type 0 records in loaded
 * whether the last request filled. After destroy the banner is gone and closed is true.
 */
public final class BannerAdController extends AdLoadState {
    public AdView adView;
    public boolean closed = false;

    public BannerAdController(Activity activity, FrameLayout container) {
        adView = new AdView(activity);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        adView.setAdSize(AdSize.BANNER);
        adView.setAdListener(new AdLoadRetryCallback(this, 0));
        // Clearing the container first keeps a single banner in it when a new controller replaces
        // an old one.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest(new TaggedWrapper(24)));
    }

    public final void destroy() {
        // Set on every call, even when the banner was already torn down.
        closed = true;
        if (adView != null) {
            adView.destroy();
            ((ViewGroup) adView.getParent()).removeView(adView);
            // Cleared so that later calls skip the teardown.
            adView = null;
        }
    }
}
