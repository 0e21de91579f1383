package ads;

import com.google.android.gms.internal.ads.zzbgf;
import com.google.android.gms.internal.ads.zzbgl;

import wrappers.AdResponse;

/**
 * Every callback is empty and the lookup always returns null, so registering this listener has no
 * effect on its own.
 */
public final class NoOpAdListener extends zzbgl {
    @Override
    public final void zzbA(String str, AdResponse str2) {
    }

    @Override
    public final void zzbB(AdResponse appEventListener) {
    }

    @Override
    public final void zzbC(zzbgf zzbgf) {
    }

    @Override
    public final void zzbE(AdResponse response) {
    }

    @Override
    public final void zzc() {
    }

    @Override
    public final void zzd(AdResponse response) {
    }

    @Override
    public final void zze(AdResponse response, int i) {
    }

    @Override
    public final AdResponse zzb(String str) {
        return null;
    }

    @Override
    public final synchronized void zzbD(AdResponse response) {
    }
}
