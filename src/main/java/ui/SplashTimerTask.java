/*
 * Each tick walks a fixed order of checks on SplashScreenActivity's fields: stop if finished, stop
 * once a parked callback has been taken, show a slide, skip ads, show a ready ad, give up after
 * the wait, or park a callback. The fields done, waitedTicks and parked are touched only inside
 * tick, which runs on the UI thread, so they need no locking even though run is called on the
 * timer thread. Every exit that hands control on sets done, so ticks still queued only cancel.
 */
package ui;

import com.example.demoapplication.SplashScreenActivity;

import java.util.TimerTask;

import app.ui.ConsentListener;
import app.ui.SplashViewUpdater;
import config.AppConfig;

/**
 * The splash screen's clock (first tick after 1 s, then every 1.5 s, on the splash's timer). Each
 * tick runs on the UI thread: it first shows the remaining slides, one per tick; then, when consent
 * allows ads and the user is not VIP, it shows the splash ad (an interstitial when the remote
 * "splash_inter" is set, else the app-open ad), or waits for one to load by leaving a pending
 * callback with its manager; without ads, or when no ad has loaded in time, it opens the next screen.
 */
public final class SplashTimerTask extends TimerTask {

    /** Ticks (of 1.5 s) to wait for a splash ad to load once the slides are done. */
    private static final int AD_WAIT_TICKS = 4;

    public final SplashScreenActivity activity;
    private int waitedTicks;
    /** Set once this task has handed over to an ad or the next screen; later ticks do nothing. */
    private boolean done;
    /** The callback this task left with an ad manager while waiting for an ad. */
    private ConsentListener parked;

    public SplashTimerTask(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // TimerTask.run is called on the timer's thread, so views and the ad managers are touched
        // only after moving to the UI thread.
        activity.runOnUiThread(this::tick);
    }

    private void tick() {
        SplashScreenActivity a = activity;
        // A tick may already be queued when the timer is cancelled.
        if (done || a.isFinishing() || a.isDestroyed()) {
            // This is TimerTask.cancel, which stops further runs of this task only and leaves the
            // Timer itself alive.
            cancel();
            return;
        }
        // The manager takes the parked callback when its ad has loaded, and shows the ad.
        if (parked != null && a.interstitialAdManager.pendingCallback != parked
                && a.appOpenAdManager.pendingCallback != parked) {
            done = true;
            cancel();
            return;
        }
        // If splashIndex starts at 0 and there are three images, the first three ticks use indexes
        // 0, 1 and 2 and advance them. The fourth finds the index equal to the length and moves on
        // to the ad checks.
        if (a.splashIndex < a.splashImageIds.length) {
            if (a.showSplash) a.fadeOut(a.splashImage, new SplashViewUpdater(a, a.splashIndex, 1));
            if (a.showTitle) a.fadeOut(a.titleView, new SplashViewUpdater(a, a.splashIndex, 0));
            a.splashIndex++;
            return;
        }
        // Any one of three conditions skips straight to the next screen: ads not allowed, the vip
        // preference set, or ads disabled in AppConfig.
        if (!a.adsAllowed || a.prefs.getBooleanPref("vip", false) || AppConfig.isAdsDisabled()) {
            openNext();
            return;
        }
        // Any nonzero splash_inter picks the interstitial. The other kind is not tried as a
        // fallback, so a ready app-open ad is passed over while splash_inter is set.
        boolean interstitial = AppConfig.remote.getLong("splash_inter") != 0L;
        if (interstitial && !a.interstitialAdManager.ads.isEmpty()) {
            done = true;
            a.showTitle = false;
            a.showInterstitialAd();
            return;
        }
        if (!interstitial && a.appOpenAdManager.isAdAvailable()) {
            done = true;
            a.showTitle = false;
            a.showAppOpenAd();
            return;
        }
        // The post-increment counts this tick. With AD_WAIT_TICKS 4, the waiting ticks that see 0
        // to 3 keep waiting, and the fifth, about 6 s after the first, opens the next screen.
        if (waitedTicks++ >= AD_WAIT_TICKS) {
            openNext();
            return;
        }
        // The manager's load callback shows the ad as soon as it is loaded.
        if (parked == null) {
            // Only one callback is parked per task. Later waiting ticks leave it in place, so the
            // identity check at the top can tell when a manager has taken it.
            parked = new ConsentListener(a, interstitial ? 1 : 0);
            if (interstitial) {
                a.interstitialAdManager.pendingCallback = parked;
            } else {
                a.appOpenAdManager.pendingCallback = parked;
            }
        }
    }

    private void openNext() {
        SplashScreenActivity a = activity;
        done = true;
        a.progressTimer.cancel();
        // Both fields are cleared so neither manager still holds this task's callback once the
        // next screen opens.
        a.interstitialAdManager.pendingCallback = null;
        a.appOpenAdManager.pendingCallback = null;
        a.openNextScreen();
    }
}
