// Stand-in for a Google Mobile Ads internal: the error listener of a network request.
package com.google.android.gms.internal.ads;

public interface zzane {
    void zza(zzanj error);
}
