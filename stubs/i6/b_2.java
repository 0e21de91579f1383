// Stand-in for datatransport's Encoding (obfuscated i6.b_2): a = name, e.g. "proto".
package i6;

public final class b_2 {

    public final String a;

    public b_2(String name) {
        if (name == null) throw new NullPointerException("name is null");
        this.a = name;
    }
}
