// Stand-in for a Google Mobile Ads internal: turns the ad-overlay creator module's binder into
// its interface.
package ads;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.ads.zzbts;
import com.google.android.gms.internal.ads.zzcbp;

public final class OverlayCreatorDescriptor implements zzcbp {
    public static final OverlayCreatorDescriptor INSTANCE = new OverlayCreatorDescriptor();

    @Override
    public Object zza(IBinder binder) {
        if (binder == null) return null;
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator");
        return local instanceof zzbts ? local : null;
    }
}
