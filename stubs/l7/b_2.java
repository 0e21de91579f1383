// Stand-in for the Google Mobile Ads signal generator: it prepares the web view that collects
// signals. A holds its reporting parameters, e its source name, R whether a preparation
// succeeded, S the attempts; J() (re)starts the preparation and reports to the callback. The
// stand-in has no such web view, so preparation succeeds at once.
package l7;

import com.google.android.gms.internal.ads.zzgax;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class b_2 {
    public final Map<String, String> A = new HashMap<>();
    public final String e;
    public final AtomicBoolean R = new AtomicBoolean();
    public final AtomicInteger S = new AtomicInteger();
    public zzgax callback;

    public b_2(String source) {
        this.e = source;
    }

    public void J() {
        if (callback != null) callback.zzb(null);
    }
}
