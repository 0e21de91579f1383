// Stand-in for a User Messaging Platform internal: the per-app holder of the consent information
// (zza = the holder, zzb = its ConsentInformation).
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class zzc {
    static zzc instance;
    final zzl consentInformation;

    zzc(Context context) {
        consentInformation = new zzl(context.getApplicationContext());
    }

    public static synchronized zzc zza(Context context) {
        if (instance == null) instance = new zzc(context);
        return instance;
    }

    public zzl zzb() {
        return consentInformation;
    }
}
