/*
 * Relays an interstitial's full-screen events to a ContinueCallback and logs analytics events
 * keyed by the calling screen's name. Dismissal or a failure to show releases the caller through
 * onFinished, while a successful show only logs, so the caller resumes when the user closes the
 * ad.
 */
package com.example.demoapplication.Ads;

import analytics.EventLogger;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenCallback extends FullScreenContentCallback {
    /**
     * Selects a switch branch in each handler; both branches run the same steps, so the value does
     * not change behaviour.
     */
    public final int mode;
    public final ContinueCallback callback;
    public final String screenName;

    public FullScreenCallback(ContinueCallback callback, String screenName, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.screenName = screenName;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (mode) {
            case 0: {
                callback.onFinished();
                break;
            }
            default: {
                callback.onFinished();
                break;
            }
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (mode) {
            case 0: {
                // The caller is released first, then the event is logged with the screen name,
                // e.g. IN_MainActivity_6 for a screen named MainActivity.
                callback.onFinished();
                EventLogger.logEvent(null, "IN_" + screenName + "_6");
                break;
            }
            default: {
                callback.onFinished();
                EventLogger.logEvent(null, "IN_" + screenName + "_6");
                break;
            }
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (mode) {
            case 0: {
                EventLogger.logEvent(null, "IN_" + screenName + "_4");
                break;
            }
            default: {
                EventLogger.logEvent(null, "IN_" + screenName + "_4");
                break;
            }
        }
    }
}
