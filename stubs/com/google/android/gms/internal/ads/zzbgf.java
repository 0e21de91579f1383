// Stand-in for a Google Mobile Ads internal: the media-content delegate of a native ad
// (zzh = its video controller binder, zzl = whether it has video).
package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.RemoteException;

public interface zzbgf {
    IInterface zzh() throws RemoteException;

    boolean zzl() throws RemoteException;
}
