// Stand-in for a Google Mobile Ads internal: the holder of the SDK flag store (ads.w_2 and
// d7.w_2 reach the same store).
package ads;

import com.google.android.gms.internal.ads.zzbda;

public final class AdsConfigHolder {
    public static final AdsConfigHolder INSTANCE = new AdsConfigHolder();
    public static final AdsConfigHolder instance = INSTANCE;
    public final zzbda flags = new zzbda();
    public final zzbda configStore = flags;
}
