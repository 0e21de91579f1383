/*
 * Binder interface for details of an ad response: its id, mediation adapter names, the loaded
 * adapter, per-adapter responses and extras.
 */
package ads;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface ResponseInfo extends IInterface {
    List getAdapterResponses() throws RemoteException;

    AdapterResponse getLoadedAdapter() throws RemoteException;

    String getMediationAdapterClassName() throws RemoteException;

    String getMediationAdapterName() throws RemoteException;

    Bundle getResponseExtras() throws RemoteException;

    String getResponseId() throws RemoteException;
}
