// Stand-in for a Google Mobile Ads internal: access to the SDK flag store (d.c), the same store
// as ads.AdsConfigHolder.
package d7;

import com.google.android.gms.internal.ads.zzbda;

import ads.AdsConfigHolder;

public final class w_2 {
    public static final w_2 d = new w_2();
    public final zzbda c = AdsConfigHolder.INSTANCE.flags;
}
