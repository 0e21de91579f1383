// Stand-in for a Google Mobile Ads internal: a client-API broker task that produces an ad object
// locally, through a remote creator, or reports the request.
package ads;

import android.os.RemoteException;

public abstract class OverlayTaskBase {
    public abstract Object reportAdOverlay() throws RemoteException;

    public abstract Object createRemoteOverlay(RemoteCreator remoteCreator) throws RemoteException;

    public abstract Object createOverlay() throws RemoteException;
}
