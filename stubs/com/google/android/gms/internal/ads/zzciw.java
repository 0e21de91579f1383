// Stand-in for a Google Mobile Ads internal: the provider of the application context.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzciw implements zzhec {
    final Context context;

    public zzciw(Context context) {
        this.context = context;
    }

    public Context zza() {
        return context;
    }

    @Override
    public Object zzb() {
        return zza();
    }
}
