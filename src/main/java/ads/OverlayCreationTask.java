/*
 * Supplies three overlay operations for one activity: marking it through the broker, asking a
 * given remote creator, and building the overlay directly. createOverlay reads a config flag and
 * either loads a remote creator by class name or uses the creator already held in the broker. The
 * broker's fields are shared state: f supplies the local creator, and h is overwritten with a
 * reporter when remote loading fails.
 */
package ads;

import android.app.Activity;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import com.google.android.gms.internal.ads.zzbcu;
import com.google.android.gms.internal.ads.zzbdc;
import com.google.android.gms.internal.ads.zzbtm;
import com.google.android.gms.internal.ads.zzbto;
import com.google.android.gms.internal.ads.zzbts;
import com.google.android.gms.internal.ads.zzbus;
import com.google.android.gms.internal.ads.zzbuu;
import com.google.android.gms.internal.ads.zzcbq;
import com.google.android.gms.internal.ads.zzcbr;

public final class OverlayCreationTask extends OverlayTaskBase {
    public final Activity activity;            // activity context wrapper
    public final android.support.v4.media.d_2 broker;

    public OverlayCreationTask(android.support.v4.media.d_2 broker, Activity activity) {
        super();
        this.broker = broker;
        this.activity = activity;
    }

    @Override
    public final Object reportAdOverlay() throws RemoteException {
        android.support.v4.media.d_2.b(this.activity, "ad_overlay");
        return null;
    }

    @Override
    public final Object createRemoteOverlay(RemoteCreator remoteCreator) throws RemoteException {
        // The activity is wrapped so it can cross the Binder boundary to the creator.
        IObjectWrapper wrapper = ObjectWrapper.wrap(this.activity);
        return remoteCreator.createAdOverlay(wrapper);
    }

    @Override
    public final Object createOverlay() throws RemoteException {
        Activity activity0 = this.activity;
        Object overlay;
        // zzbdc.zza runs with the activity before the flag lookup, so the flag is only read after
        // that step.
        zzbdc.zza(activity0);
        zzbcu option = zzbdc.zzjX;
        boolean bl = (Boolean) AdsConfigHolder.instance.flags.zza(option);
        android.support.v4.media.d_2 instance = this.broker;
        // When the flag is set, the creator is loaded from the named class, and the binder it
        // returns for the wrapped activity is turned into a zzbto.
        if (bl) {
            try {
                IObjectWrapper wrapper = ObjectWrapper.wrap(activity0);
                String creatorClass = "com.google.android.gms.ads.ChimeraAdOverlayCreatorImpl";

                zzbts swapper = (zzbts) zzcbr.zzb(activity0, creatorClass, OverlayCreatorDescriptor.INSTANCE);
                IBinder binder = swapper.zze(wrapper);
                zzbto instance2 = zzbto.zzI(binder);
                overlay = instance2;

            } catch (zzcbq | RemoteException | NullPointerException e) {
                instance.h = zzbus.zza(activity0.getApplicationContext());
                ((zzbuu) instance.h).zzf(e, "ClientApiBroker.createAdOverlay");
                overlay = null;
            }
        }
        else {
            // Without the flag, the broker's field f must already hold a zzbtm, or this cast
            // fails.
            zzbtm driver = (zzbtm) instance.f;
            Activity context = this.activity;
            overlay = driver.zza(context);
        }

        return overlay;
    }


}
