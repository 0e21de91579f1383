// Stand-in for Play Billing's AcknowledgePurchaseParams(.Builder) and QueryPurchasesParams.Builder,
// merged under the obfuscated name z4.a_2: a = the purchase token, or the product type.
package z4;

public final class a_2 {

    public String a;

    public a_2(int unused) {
    }
}
