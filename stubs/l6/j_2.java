// Stand-in for datatransport's TransportContext (obfuscated l6.j_2): a = backend name, b = extras,
// c = priority; c(priority) = the same context with another priority.
package l6;

public final class j_2 {

    public final String a;
    public final byte[] b;
    public final i6.c_2 c;

    public j_2(String backendName, byte[] extras, i6.c_2 priority) {
        if (backendName == null) throw new NullPointerException("Null backendName");
        if (priority == null) throw new NullPointerException("Null priority");
        this.a = backendName;
        this.b = extras;
        this.c = priority;
    }

    public final j_2 c(i6.c_2 priority) {
        return new j_2(a, b, priority);
    }

    @Override
    public String toString() {
        // Leaves out the extras, which TransportContext's own text adds Base64-encoded.
        return "TransportContext(" + a + ", " + c + ")";
    }
}
