// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics): no server; each
// logged event is written to the log (tag "FA"), as the real SDK's debug logging does.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    /**
     * The context is ignored in this stub, unlike Firebase Analytics, which uses it to reach the
     * app's measurement service.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.v("FA", "Logging event: name=" + name + (params == null ? "" : ", params=" + params));
    }
}
