// Stand-in for a Google Mobile Ads internal: the local adapter creator. The stand-in has no
// mediation adapters, so it answers no adapter calls.
package com.google.android.gms.internal.ads;

public final class zzbpo extends zzbpq {
}
