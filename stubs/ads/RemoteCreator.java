// Stand-in for a Google Mobile Ads internal: the remote client API that creates ad overlays.
package ads;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface RemoteCreator {
    Object createAdOverlay(IObjectWrapper activity) throws RemoteException;
}
