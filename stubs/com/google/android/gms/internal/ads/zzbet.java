// Stand-in for a Google Mobile Ads internal: initialization flags (run on a background thread, or
// on the serial executor).
package com.google.android.gms.internal.ads;

public final class zzbet {
    public static final zzbcu zza = new zzbcu("gads:init_on_bg_thread", false);
    public static final zzbcu zzb = new zzbcu("gads:init_on_single_bg_thread", false);
}
