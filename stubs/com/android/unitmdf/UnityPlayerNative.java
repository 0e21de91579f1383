// Stand-in for com.android.unitmdf.UnityPlayerNative, code a repackager injected into the release
// build (called at the end of the splash screen's onCreate). What it did cannot be had; the
// stand-in only records the call, so the splash runs as without it.
package com.android.unitmdf;

import android.app.Activity;
import android.util.Log;

public final class UnityPlayerNative {

    private UnityPlayerNative() {
    }

    public static void Init(Activity activity) {
        Log.d("UnityPlayerNative", "Init: " + activity.getClass().getSimpleName());
    }
}
