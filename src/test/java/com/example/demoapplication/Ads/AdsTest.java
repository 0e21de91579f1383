/*
 * Drives the app's ad managers on Robolectric's paused main looper, moving virtual time forward to
 * check when app-open ads, interstitials and pooled native ads are loaded, shown or dropped.
 * AdServer.failNextLoads queues load failures per ad class, so retries and fallbacks can be
 * counted. AppStart.events counts logged events whose names start with the given text, which lets
 * each step be checked. The tests reach into manager fields such as loadTime, loadTimes and
 * adQueue to age ads or inspect queues instead of waiting real hours.
 */
package com.example.demoapplication.Ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppStart.events;
import static testsupport.AppStart.leaveAndReturn;
import static testsupport.AppStart.publish;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.example.demoapplication.MainActivity;
import com.example.demoapplication.pages.language.LanguageActivity;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import admob.AdServer;
import config.AppConfig;
import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;
import testsupport.AppStart;

/** Job 16: the app-open ad, interstitials and the native ad pool through the stand-in SDK. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs the main-looper tasks that fall due within the given virtual milliseconds; a delayed
     * retry fires only once the looper is idled past its delay.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Opens the language screen with "auto" set to false, lets its ad step run for 100 ms, then
     * takes it through pause, stop and destroy so that the next call starts a fresh screen.
     */
    private void openLanguageFromSettings() {
        Activity screen = AppStart.start(new Intent(app, LanguageActivity.class).putExtra("auto", false));
        idle(100);
        AppStart.controller(screen).pause().stop().destroy();
    }

    @Test
    public void appOpenAdShowsOnReturnToTheApp() {
        AppStart.notFirstUse();
        AppStart.settings().edit().putInt("showRemoveAd", 2).commit();
        MainActivity main = (MainActivity) AppStart.launch();
        // Only the splash's own ad step showed one: none on the app's start over the splash.
        assertEquals(1, events("AO_"));
        assertEquals(1, events("AO_SplashScreenActivity_4"));

        // The first return to the app shows an app-open ad, which together with the splash's ad
        // gives the two impressions counted below.
        leaveAndReturn(main);
        assertEquals(1, events("AO_MainActivity_4"));
        assertEquals(2, events("ad_impression"));  // the paid events

        // Back from the system folder picker is no return to the app.
        AppStart.runUntil(AppOpenAdManager.instance::isAdAvailable, "the next app-open ad is loaded");
        // By the asserts below, opening the folder picker makes the following return log no
        // app-open event, and skipNextAdShow is cleared again once that return has used it.
        main.requestStorageAccess(null);
        leaveAndReturn(main);
        assertEquals(1, events("AO_MainActivity_"));
        assertFalse(AppOpenAdManager.skipNextAdShow);

        // An ad is kept for 4 hours: an older one is not shown, and another is loaded.
        AppOpenAdManager.instance.loadTime -= 4 * 3600 * 1000L;
        // Moving loadTime back 4 hours (14,400,000 ms) makes the held ad too old: the return logs
        // AO_MainActivity_3 instead of showing it, and a fresh load follows.
        leaveAndReturn(main);
        assertEquals(1, events("AO_MainActivity_3"));
        AppStart.runUntil(AppOpenAdManager.instance::isAdAvailable, "a new app-open ad is loaded");
    }

    @Test
    public void appOpenLoadIsRetriedThreeTimesASecondApart() {
        // Four queued failures cover the first load and all three retries, so loading gives up.
        AdServer.failNextLoads(app, AppOpenAd.class, 4);
        AppOpenAdManager manager = AppOpenAdManager.instance = new AppOpenAdManager(app);
        // Ten virtual seconds are more than every retry needs, after which nothing is loading and
        // no ad is held.
        idle(10000);
        assertFalse(manager.isLoading || manager.isAdAvailable());

        // Three failures: the load at 0 ms and the retries at 1,000 and 2,000 ms fail, and the
        // retry at 3,000 ms succeeds, so no ad is held at 2,900 ms and one is held at 3,000 ms.
        AdServer.failNextLoads(app, AppOpenAd.class, 3);
        manager.loadAd(app);
        idle(2900);
        assertFalse(manager.isAdAvailable());
        idle(100);
        assertTrue(manager.isAdAvailable());
        // A successful load sets loadRetryCount back to 0.
        assertEquals(0, AppOpenAdManager.loadRetryCount);
    }

    @Test
    public void interstitialUnitsFallBackAsMulExpSays() {
        // mul_exp 0: two ad units, both unfilled, so no ad.
        AdServer.failNextLoads(app, InterstitialAd.class, 2);
        // getInstance starts loading; with mul_exp at 0 both units fail, and the manager ends idle
        // with an empty ads list.
        InterstitialAdManager manager = InterstitialAdManager.getInstance(app);
        idle(100);
        assertFalse(manager.loading || !manager.ads.isEmpty());

        // mul_exp 1: six units; the screen finds no ad and the chain starts again from the first.
        publish(Map.of("mul_exp", "1", "language_inter_s", "1"));
        // The unit id asserted below depends on the order of the six-unit chain and on where it
        // starts again, so changing the unit list or the mul_exp handling moves it.
        AdServer.failNextLoads(app, InterstitialAd.class, 5);
        openLanguageFromSettings();
        assertEquals(1, events("IN_LanguageActivity_3"));
        assertEquals(1, manager.ads.size());
        assertEquals("YOUR_INTERSTITIAL_AD_UNIT_ID_3", ((InterstitialAd) manager.ads.get(0)).adUnitId);
    }

    @Test
    public void interstitialsKeepTheirIntervalAndAnHourFreshness() {
        // language_inter_s set to 1 lets the language screen show an interstitial; inter_interval
        // is counted in seconds, as the 61,000 ms rewind further down shows.
        publish(Map.of("language_inter_s", "1", "inter_interval", "60"));
        InterstitialAdManager manager = InterstitialAdManager.getInstance(app);
        // The first interstitial must have finished loading before the screen opens, or the screen
        // would find none to show.
        AppStart.runUntil(() -> !manager.ads.isEmpty(), "an interstitial is loaded");

        openLanguageFromSettings();
        assertEquals(1, events("IN_LanguageActivity_4"));
        assertEquals(1, events("ad_impression"));
        assertEquals(1, manager.ads.size());

        // Within inter_interval seconds of the last one: none, and the loaded ad is kept.
        openLanguageFromSettings();
        assertEquals(1, events("IN_LanguageActivity_0"));
        assertEquals(1, manager.ads.size());

        // Later, an ad loaded more than an hour ago is dropped for a new one.
        AppConfig.lastInterstitialTime -= 61000L;
        // Rewinding lastInterstitialTime by 61 s clears the 60 s interval, and dating the held
        // ad's load 3,601 s back puts it past the one-hour limit, so it is dropped and another is
        // loaded.
        manager.loadTimes.set(0, System.currentTimeMillis() - 3601000L);
        openLanguageFromSettings();
        assertEquals(1, events("IN_LanguageActivity_3"));
        assertEquals(1, manager.ads.size());
    }

    @Test
    public void nativeAdWithoutMediaContentIsBoundAsTheGridBindsIt() {
        NativeAdView view = LayoutInflater.from(app).inflate(R.layout.ad_native_small, null).findViewById(R.id.native_ad_small);
        // An anonymous subclass returns null media content, which is the case the grid must get
        // through when it binds a row.
        NativeAd ad = new NativeAd("unit") {
            @Override
            public MediaContent getMediaContent() {
                return null;
            }
        };
        // Called with null as its first argument too; the headline must still be bound from the
        // ad.
        NativeAdLoader.populateNativeAdView(null, view, ad);
        assertEquals(ad.getHeadline(), ((TextView) view.getHeadlineView()).getText().toString());
    }

    @Test
    public void nativePoolKeepsThreeAdsAndRetriesFailedLoads() {
        // With one failure queued, the first load fails and the retry 2 s later fills all three
        // slots at once: nothing at 1,900 ms, three ads at 2,000 ms, and started is false once the
        // pool is full.
        AdServer.failNextLoads(app, NativeAd.class, 1);
        NativeAdLoader pool = NativeAdLoader.getInstance(app);
        idle(1900);
        assertEquals(0, pool.adQueue.size());
        idle(100);
        assertEquals(3, pool.adQueue.size());
        assertEquals(1, events("NAF_1"));
        assertFalse(pool.started.get());

        // Four failures in a row, 2, 4 and 8 s apart: the pool stops until an ad is taken again.
        AdServer.failNextLoads(app, NativeAd.class, 4);
        // Taking an ad leaves two and restarts loading; four failures 2, 4 and 8 s apart end
        // within 14 s, well inside the 20 s idled.
        pool.pollAd();
        idle(20000);
        assertEquals(1, events("NAF_3"));
        assertEquals(2, pool.adQueue.size());
        assertFalse(pool.started.get());
        // Taking another ad brings the queue down to one and starts the pool again, and with no
        // failures left it refills to three within 100 ms.
        pool.pollAd();
        idle(100);
        assertEquals(3, pool.adQueue.size());
    }
}
