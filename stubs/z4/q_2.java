// Stand-in for Play Billing's QueryProductDetailsParams.Product (obfuscated z4.q_2):
// a = product id, b = product type.
package z4;

public final class q_2 {

    public final String a;
    public final String b;

    q_2(String productId, String productType) {
        this.a = productId;
        this.b = productType;
    }
}
