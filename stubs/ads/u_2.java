// Stand-in for a Google Mobile Ads internal: the client singleton (f) holding the client utilities.
package ads;

import com.google.android.gms.internal.ads.zzcbg;

public final class u_2 {
    public static final u_2 f = new u_2();
    public final zzcbg a = new zzcbg();
}
