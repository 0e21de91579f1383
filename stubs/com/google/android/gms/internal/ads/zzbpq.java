// Stand-in for a Google Mobile Ads internal: Binder stub of the adapter creator; zzf turns a
// binder into the creator interface.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class zzbpq extends zzavh implements zzbpr {
    static final String DESCRIPTOR = "com.google.android.gms.ads.internal.mediation.client.IAdapterCreator";

    protected zzbpq() {
        super(DESCRIPTOR);
    }

    public static zzbpr zzf(IBinder binder) {
        if (binder == null) return null;
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof zzbpr) return (zzbpr) local;
        // Remote binders get a bare wrapper here, unlike the SDK, which returns a proxy that
        // forwards adapter calls.
        return () -> binder;
    }

    @Override
    public boolean zzbK(int code, Parcel data, Parcel reply, int flags) {
        return false;
    }
}
