// Stand-in for datatransport's LogSourceMetrics (obfuscated o6.e_2): a = log source, b = dropped
// events. c is the class's constant R8 left a read of.
package o6;

import java.util.List;

public final class e_2 {

    public static final int c = 0;

    public final String a;
    public final List b;

    public e_2(String logSource, List logEventDropped) {
        this.a = logSource;
        this.b = logEventDropped;
    }
}
