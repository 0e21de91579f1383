// Stand-in for Play Billing's QueryProductDetailsParams.Product.Builder (obfuscated z4.p_2):
// a = product id, b = product type, a() = build().
package z4;

public final class p_2 {

    public String a;
    public String b;

    public p_2(int unused) {
    }

    public final q_2 a() {
        if (a == null) throw new IllegalArgumentException("Product id must be provided.");
        if (b == null) throw new IllegalArgumentException("Product type must be provided.");
        return new q_2(a, b);
    }
}
