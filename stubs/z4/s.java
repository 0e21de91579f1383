// Stand-in for Play Billing's QueryPurchasesParams (obfuscated z4.s): a = product type.
package z4;

public final class s {

    public final String a;

    public s(a_2 builder) {
        if (builder.a == null) throw new IllegalArgumentException("Product type must be set");
        this.a = builder.a;
    }
}
