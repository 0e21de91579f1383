// Stand-in for a Google Mobile Ads internal: base of the SDK's Binder stubs. Incoming calls with
// a checked interface token go to zzbK.
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class zzavh extends Binder implements IInterface {
    protected zzavh(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) return super.onTransact(code, data, reply, flags);
        data.enforceInterface(getInterfaceDescriptor());
        return zzbK(code, data, reply, flags);
    }

    public abstract boolean zzbK(int code, Parcel data, Parcel reply, int flags) throws RemoteException;
}
