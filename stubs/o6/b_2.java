// Stand-in for datatransport's GlobalMetrics (obfuscated o6.b_2): a = storage metrics. b is the
// class's constant R8 left a read of.
package o6;

public final class b_2 {

    public static final int b = 0;

    public final f_2 a;

    public b_2(f_2 storageMetrics) {
        this.a = storageMetrics;
    }
}
