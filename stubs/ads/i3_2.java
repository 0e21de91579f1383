// Stand-in for a Google Mobile Ads internal: wraps the app's AdListener as the SDK's Binder
// listener (ads.AdListenerStub) and passes each event on.
package ads;

import com.google.android.gms.ads.LoadAdError;

public final class i3_2 extends AdListenerStub {
    final com.google.android.gms.ads.AdListener listener;

    public i3_2(com.google.android.gms.ads.AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdClicked() {
        listener.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        listener.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        listener.onAdFailedToLoad(new LoadAdError(errorCode, "Internal error.", "com.google.android.gms.ads"));
    }

    @Override
    public void onAdFailedToShow(AdErrorParcel error) {
        listener.onAdFailedToLoad(error.toLoadAdError());
    }

    @Override
    public void onAdImpression() {
        listener.onAdImpression();
    }

    @Override
    public void onAdLoaded() {
        listener.onAdLoaded();
    }

    @Override
    public void onAdOpened() {
        listener.onAdOpened();
    }

    @Override
    public void onAdSwipeClicked() {
        // In this stub a swipe click reaches the app's listener as onAdClicked, though the public
        // AdListener has its own onAdSwipeGestureClicked for this event.
        listener.onAdClicked();
    }

    @Override
    public void onUserEarnedReward() {
    }
}
