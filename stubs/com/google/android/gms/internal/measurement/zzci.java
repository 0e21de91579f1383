// Stand-in for the measurement SDK's event handler proxy zzci (IEventHandlerProxy): zze(origin,
// name, params, timestamp) passes a logged event to the app's event interceptor.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface zzci {

    void zze(String origin, String name, Bundle params, long timestamp) throws RemoteException;
}
