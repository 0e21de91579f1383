// Stand-in for a Google Mobile Ads internal: the mobile-ads settings manager. zzk() initializes
// the SDK; with no mediation adapters it reports completion asynchronously on the main looper.
package ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbpr;

import java.util.ArrayList;

public final class h1_2 {
    final Context context;
    p2_2 initListener;
    zzbpr adapterCreator;
    e3_2 requestConfiguration;

    public h1_2(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Sets the initialization-complete listener. */
    public void zzs(p2_2 listener) throws RemoteException {
        initListener = listener;
    }

    /** Sets the mediation adapter creator. */
    public void zzo(zzbpr creator) throws RemoteException {
        adapterCreator = creator;
    }

    /** Sets the request configuration. */
    public void zzu(e3_2 configuration) throws RemoteException {
        requestConfiguration = configuration;
    }

    /** Initializes the SDK. */
    public void zzk() throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (initListener != null) initListener.zzb(new ArrayList<>());
        });
    }
}
