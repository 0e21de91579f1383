// Stand-in for datatransport's LogEventDropped (obfuscated o6.d_2): a = count, b = reason.
package o6;

public final class d_2 {

    public final long a;
    public final c_2 b;

    public d_2(long eventsDroppedCount, c_2 reason) {
        this.a = eventsDroppedCount;
        this.b = reason;
    }
}
