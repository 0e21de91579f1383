/*
 * Static holder of the remote config object and the rate-prompt checks. The checks read counters
 * from the shared preferences wrapped by CompositeHelper.
 */
package config;

import android.content.SharedPreferences;

import com.example.demoapplication.Ads.AdsManager;
import com.example.demoapplication.common.CompositeHelper;
import com.example.demoapplication.myApplication;

/**
 * The app's remote-config facade. myApplication sets {@link #remote} and its defaults at start-up.
 */
public class AppConfig {

    /**
     * Firebase Remote Config (its stand-in, obfuscated name mb.c_2): getLong(key) serves the defaults
     * myApplication sets until a fetch activates other values.
     */
    public static mb.c_2 remote;

    /** Time (ms) the last interstitial was allowed; spaces interstitials by "inter_interval" seconds. */
    public static long lastInterstitialTime;

    /** True when the ads switch is off (AdsManager.adsDisabled); VIP is checked separately by callers. */
    public static boolean isAdsDisabled() {
        return AdsManager.adsDisabled;
    }

    /**
     * Whether a rate prompt is due: the same rule that arms the player's prompt (opened
     * automatically at most three times, "autoOpenRate" 0..2, and only once "nextRateTime" has
     * passed), unless the user has already given five stars. The main screen then skips its exit
     * dialog.
     */
    public static boolean shouldShowAppRate() {
        // CompositeHelper's target is cast to SharedPreferences, so it must hold one.
        SharedPreferences prefs = (SharedPreferences) CompositeHelper.getInstance(myApplication.instance).target;
        // Example: autoOpenRate 3 fails the first test. With the defaults (0, and nextRateTime 0)
        // both tests pass, so a fresh install is due unless RateNum is already 5 or more.
        return prefs.getInt("autoOpenRate", 0) <= 2
                && System.currentTimeMillis() > prefs.getLong("nextRateTime", 0L)
                && !shouldSkipRate();
    }

    /**
     * Whether the rate prompt is skipped: the user has already rated five stars ("RateNum", stored
     * by the rate screen) and was sent to the Play review.
     */
    public static boolean shouldSkipRate() {
        SharedPreferences prefs = (SharedPreferences) CompositeHelper.getInstance(myApplication.instance).target;
        // A missing RateNum reads as 0, so the prompt is not skipped until a rating of 5 or more
        // is stored.
        return prefs.getInt("RateNum", 0) >= 5;
    }
}
