// Stand-in for a Google Mobile Ads internal: the SDK flags used by the app's copies of SDK code,
// with their defaults; zza(Context) initializes the flags, which here have only their defaults.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzbdc {
    /** Close button image: "default", "white" or "black". */
    public static final zzbcu zzba = new zzbcu("gads:close_button_asset_name", "default");
    /** Close button fade-in duration in ms. */
    public static final zzbcu zzbb = new zzbcu("gads:close_button_fade_in_duration_ms", 0L);
    /** Whether the close button reports its fade-in. */
    public static final zzbcu zzbc = new zzbcu("gads:close_button_fade_in_listener", false);
    /** Preferences watched for config refreshes: on/off and the JSON map of file -> keys. */
    public static final zzbcu zzjJ = new zzbcu("gads:prefs_listener:enabled", false);
    public static final zzbcu zzjN = new zzbcu("gads:prefs_listener:keys", "{}");
    /** Signal-collection web view: retry switch and retry limit. */
    public static final zzbcu zzjs = new zzbcu("gads:sdk_core_webview:retry", false);
    public static final zzbcu zzjt = new zzbcu("gads:sdk_core_webview:retry_limit", 3);
    /** Whether overlays come from the dynamically loaded creator. */
    public static final zzbcu zzjX = new zzbcu("gads:use_dynamite_ad_overlay", false);
    /** Whether initialization may leave the calling thread. */
    public static final zzbcu zzks = new zzbcu("gads:init_off_main_thread", false);

    public static void zza(Context context) {
    }
}
