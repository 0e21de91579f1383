/*
 * Implements zzbgl with methods that ignore all of their arguments and have no side effects, so
 * passing it where a zzbgl is expected produces no reaction to any call.
 */
package ads;

import com.google.android.gms.internal.ads.zzbgf;
import com.google.android.gms.internal.ads.zzbgl;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class NoOpAdListener extends zzbgl {
    @Override
    public final void zzbA(String str, IObjectWrapper str2) {
    }

    @Override
    public final void zzbB(IObjectWrapper appEventListener) {
    }

    @Override
    public final void zzbC(zzbgf zzbgf) {
    }

    @Override
    public final void zzbE(IObjectWrapper response) {
    }

    @Override
    public final void zzc() {
    }

    @Override
    public final void zzd(IObjectWrapper response) {
    }

    @Override
    public final void zze(IObjectWrapper response, int i) {
    }

    @Override
    public final IObjectWrapper zzb(String str) {
        // Returns null for every name, so callers must cope with a missing wrapper.
        return null;
    }

    @Override
    public final synchronized void zzbD(IObjectWrapper response) {
    }
}
