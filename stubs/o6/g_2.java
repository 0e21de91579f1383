// Stand-in for datatransport's TimeWindow (obfuscated o6.g_2): a = start, b = end (ms).
package o6;

public final class g_2 {

    public final long a;
    public final long b;

    public g_2(long startMs, long endMs) {
        this.a = startMs;
        this.b = endMs;
    }
}
