// Stand-in for a Google Mobile Ads internal: an ad overlay reached through a binder.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class zzbto {
    public final IBinder binder;

    zzbto(IBinder binder) {
        this.binder = binder;
    }

    public static zzbto zzI(IBinder binder) {
        return binder == null ? null : new zzbto(binder);
    }
}
