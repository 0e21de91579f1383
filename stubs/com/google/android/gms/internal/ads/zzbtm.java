// Stand-in for a Google Mobile Ads internal: the local ad-overlay creator; it builds the overlay
// for the ad activity (adoverlay.h_2).
package com.google.android.gms.internal.ads;

import android.app.Activity;

import adoverlay.h_2;

public final class zzbtm {
    public Object zza(Activity activity) {
        return new h_2(activity);
    }
}
