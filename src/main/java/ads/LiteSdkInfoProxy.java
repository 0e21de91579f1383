/*
 * Client-side proxy that sends ILiteSdkInfo transactions through the wrapped binder and unpacks
 * each reply: code 1 returns version info and code 2 returns the adapter creator.
 */
package ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzavg;
import com.google.android.gms.internal.ads.zzavi;
import com.google.android.gms.internal.ads.zzbpq;
import com.google.android.gms.internal.ads.zzbpr;

public final class LiteSdkInfoProxy extends zzavg implements LiteSdkInfo {
    public LiteSdkInfoProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.ILiteSdkInfo");
    }

    @Override
    public final zzbpr getAdapterCreator() throws RemoteException {
        Parcel zzbh = zzbh(2, zza());
        // The reply is read fully before recycle, because a recycled parcel goes back to the pool
        // and must not be read again.
        zzbpr zzf = zzbpq.zzf(zzbh.readStrongBinder());
        zzbh.recycle();
        return zzf;
    }

    @Override
    public final VersionInfo getLiteSdkVersion() throws RemoteException {
        Parcel zzbh = zzbh(1, zza());
        VersionInfo versionInfo = (VersionInfo) zzavi.zza(zzbh, VersionInfo.CREATOR);
        zzbh.recycle();
        return versionInfo;
    }
}
