// Stand-in for a Google Mobile Ads internal: the remote ad-overlay creator (zze = create for the
// wrapped activity).
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface zzbts {
    IBinder zze(IObjectWrapper activity) throws RemoteException;
}
