/*
 * Receives the InitializationStatus once Mobile Ads setup completes and leaves it unread, so no
 * adapter's state changes what the app does.
 */
package listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Completion listener of the Mobile Ads initialization started in myApplication. The ad managers
 * load on their own, so nothing waits for this.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
