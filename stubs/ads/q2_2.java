// Stand-in for a Google Mobile Ads internal: the SDK's initialization state (MobileAds.initialize
// is inlined in myApplication). a/d are locks; b = initializing, c = initialized; e holds the
// OnInitializationCompleteListeners waiting; f is the settings manager; h the request configuration.
package ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.zzcbn;

import java.util.ArrayList;
import java.util.Collections;

import v6.t_2;

public final class q2_2 {
    static q2_2 instance;
    public final Object a = new Object();
    public boolean b;
    public boolean c;
    public final Object d = new Object();
    public final ArrayList e = new ArrayList();
    public h1_2 f;
    public t_2 h = new t_2();

    public static synchronized q2_2 d() {
        if (instance == null) instance = new q2_2();
        return instance;
    }

    /** The initialization status: no mediation adapters, so no adapter entries. */
    public InitializationStatus c() {
        return Collections::emptyMap;
    }

    /** Creates the settings manager once. */
    public void b(Context context) {
        if (f == null) f = new h1_2(context);
    }

    /** Runs the initialization. */
    public void f(Context context) {
        try {
            f.zzk();
        } catch (RemoteException e) {
            zzcbn.zzh("MobileAdsSettingManager initialization failed", e);
        }
    }

    void complete() {
        ArrayList<OnInitializationCompleteListener> waiting;
        synchronized (a) {
            b = false;
            c = true;
            waiting = new ArrayList<OnInitializationCompleteListener>(e);
            e.clear();
        }
        for (OnInitializationCompleteListener listener : waiting) listener.onInitializationComplete(c());
    }
}
