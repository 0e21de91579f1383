// Stand-in for a Google Mobile Ads internal: a future callback (zza = failure, zzb = success).
package com.google.android.gms.internal.ads;

public interface zzgax {
    void zza(Throwable t);

    void zzb(Object result);
}
