// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams.Builder (obfuscated u4.l_2):
// b = ProductDetails, c = offer token.
package u4;

public final class l_2 {

    public Object b;
    public Object c;

    public l_2(j1.m_2 unused) {
    }
}
