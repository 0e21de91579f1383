// Stand-in for a Google Mobile Ads internal: the native-ad-view delegate (zzc = destroy).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface zzbgm {
    void zzbA(String assetName, IObjectWrapper view) throws RemoteException;

    void zzbB(IObjectWrapper view) throws RemoteException;

    void zzbC(zzbgf mediaContent) throws RemoteException;

    void zzbD(IObjectWrapper view) throws RemoteException;

    void zzbE(IObjectWrapper nativeAd) throws RemoteException;

    void zzc() throws RemoteException;

    void zzd(IObjectWrapper view) throws RemoteException;

    void zze(IObjectWrapper view, int type) throws RemoteException;

    IObjectWrapper zzb(String assetName) throws RemoteException;
}
