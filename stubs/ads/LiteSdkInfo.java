// Stand-in for a Google Mobile Ads internal: the lite SDK info interface (version, adapter creator).
package ads;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbpr;

public interface LiteSdkInfo extends IInterface {
    zzbpr getAdapterCreator() throws RemoteException;

    VersionInfo getLiteSdkVersion() throws RemoteException;
}
