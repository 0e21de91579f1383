// Stand-in for a Google Mobile Ads internal: the SDK's debug-logging switch.
package com.google.android.gms.internal.ads;

public final class zzcbm {
    public static volatile boolean debugLogging;

    public static void zzj(boolean enabled) {
        debugLogging = enabled;
    }
}
