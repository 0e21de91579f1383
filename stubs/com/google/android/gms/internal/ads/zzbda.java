// Stand-in for a Google Mobile Ads internal: the flag store (zza = the flag's current value).
package com.google.android.gms.internal.ads;

public final class zzbda {
    /**
     * Always gives the flag's default here, unlike the SDK's store, which can hold configured
     * values.
     */
    public Object zza(zzbcu flag) {
        return flag.zze();
    }
}
