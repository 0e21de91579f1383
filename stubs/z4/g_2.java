// Stand-in for Play Billing's BillingFlowParams (obfuscated z4.g_2): a = obfuscated account id,
// b = obfuscated profile id, c = whether the products carry a package name, d = offer personalized,
// e = subscription update params, f = ProductDetailsParams list, g = SkuDetails list.
package z4;

public final class g_2 {

    public String a;
    public String b;
    public boolean c;
    public boolean d;
    public Object e;
    public Object f;
    public Object g;

    public g_2(int unused) {
    }
}
