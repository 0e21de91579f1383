// Stand-in for datatransport's TransportImpl (obfuscated l6.q_2): a = its transport context.
package l6;

public final class q_2 {

    public final j_2 a;

    public q_2(j_2 transportContext) {
        this.a = transportContext;
    }
}
