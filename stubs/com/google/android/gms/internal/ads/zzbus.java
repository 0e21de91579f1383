// Stand-in for a Google Mobile Ads internal: gives the exception reporter for a context.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzbus {
    static final zzbuu reporter = new zzbuu();

    public static zzbuu zza(Context context) {
        return reporter;
    }
}
