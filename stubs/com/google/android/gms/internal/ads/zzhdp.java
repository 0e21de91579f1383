// Stand-in for a Google Mobile Ads internal: a factory, i.e. a provider that builds its object.
package com.google.android.gms.internal.ads;

public interface zzhdp extends zzhec {
}
