/*
 * Puts Firebase analytics and crash reporting behind static calls, so any class can log without
 * holding an instance. The static fields start null, and each call checks its own field first.
 * Events and exceptions reported before start-up sets the fields are dropped without an error.
 * logAdRevenue builds a parameter bundle and sends it through logEvent.
 */
package analytics;

import android.os.Bundle;

import com.google.android.gms.ads.AdValue;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The app's one analytics and crash logger. myApplication sets both Firebase instances at start-up.
 */
public class EventLogger {

    /**
     * Null until set; logEvent does nothing while it is null.
     */
    public static FirebaseAnalytics firebaseAnalytics;

    /** Firebase Crashlytics (its stand-in, obfuscated name ha.c_2). */
    public static ha.c_2 crashlytics;

    /** Logs the event {@code name} with its parameters (most callers pass null). */
    public static void logEvent(Bundle params, String name) {
        if (firebaseAnalytics != null) firebaseAnalytics.logEvent(name, params);
    }

    /** Logs the revenue of an ad's paid event as an "ad_impression" event. */
    public static void logAdRevenue(AdValue adValue, String adFormat, String adUnit) {
        Bundle params = new Bundle();
        params.putString("ad_platform", "admob");
        params.putString("ad_format", adFormat);
        params.putString("ad_unit_name", adUnit);
        params.putString("currency", adValue.getCurrencyCode());
        // Converts micros to currency units: 1,500,000 micros gives 1.5.
        params.putDouble("value", adValue.getValueMicros() / 1000000.0);
        params.putInt("precision", adValue.getPrecisionType());
        logEvent(params, "ad_impression");
    }

    /** Records a caught exception as a non-fatal crash report. */
    public static void logException(Throwable t) {
        // Skipped while the field is unset, so exceptions recorded before start-up are lost.
        if (crashlytics != null) crashlytics.recordException(t);
    }
}
