// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams (obfuscated z4.f_2):
// a = ProductDetails, b = offer token.
package z4;

public final class f_2 {

    public final l_2 a;
    public final String b;

    /**
     * The fields are copied without checks, so a null ProductDetails is accepted here; the
     * library's ProductDetailsParams builder throws when ProductDetails is missing.
     */
    public f_2(u4.l_2 builder) {
        this.a = (l_2) builder.b;
        this.b = (String) builder.c;
    }
}
