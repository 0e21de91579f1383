// Stand-in for a Google Mobile Ads internal: base of local native-ad-view delegates.
package com.google.android.gms.internal.ads;

public abstract class zzbgl implements zzbgm {
}
