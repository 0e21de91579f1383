// Stand-in for datatransport's ClientMetrics (obfuscated o6.a_2): a = time window, b = per-source
// metrics, c = global metrics, d = app namespace.
package o6;

import java.util.List;

public final class a_2 {

    public final g_2 a;
    public final List b;
    public final b_2 c;
    public final String d;

    public a_2(g_2 window, List logSourceMetrics, b_2 globalMetrics, String appNamespace) {
        this.a = window;
        this.b = logSourceMetrics;
        this.c = globalMetrics;
        this.d = appNamespace;
    }
}
