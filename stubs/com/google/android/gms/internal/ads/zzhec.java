// Stand-in for a Google Mobile Ads internal: a provider (zzb = the provided object).
package com.google.android.gms.internal.ads;

public interface zzhec {
    Object zzb();
}
