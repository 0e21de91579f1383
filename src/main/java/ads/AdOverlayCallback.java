/*
 * Binder interface for overlay lifecycle callbacks, where a failure arrives as a parcelled error
 * rather than a code.
 */
package ads;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdOverlayCallback extends IInterface {
    void onClose() throws RemoteException;

    void onDismiss() throws RemoteException;

    void onFailure(AdErrorParcel AdErrorParcel) throws RemoteException;

    void onOpen() throws RemoteException;

    void onShow() throws RemoteException;
}
