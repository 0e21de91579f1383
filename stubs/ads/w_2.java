// Stand-in for a Google Mobile Ads internal: access to the SDK flag store (d.c).
package ads;

import com.google.android.gms.internal.ads.zzbda;

public final class w_2 {
    public static final w_2 d = new w_2();
    public final zzbda c = AdsConfigHolder.INSTANCE.flags;
}
