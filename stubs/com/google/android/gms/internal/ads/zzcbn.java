// Stand-in for a Google Mobile Ads internal: the SDK logger (tag "Ads").
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzcbn {
    public static void zze(String message) {
        Log.d("Ads", message);
    }

    public static void zzj(String message) {
        Log.i("Ads", message);
    }

    public static void zzh(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void zzk(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
