// Stand-in for datatransport's PersistedEvent (obfuscated r6.b_2).
package r6;

public final class b_2 {

    public final long id;
    public final l6.j_2 transportContext;
    public final l6.h_2 event;

    /**
     * This stub accepts a null context or event, unlike datatransport's PersistedEvent, which
     * throws NullPointerException.
     */
    public b_2(long id, l6.j_2 transportContext, l6.h_2 event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }
}
