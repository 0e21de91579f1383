// Stand-in for Play Billing's BillingClientStateListener (obfuscated z4.d_2):
// f = onBillingSetupFinished(result), i = onBillingServiceDisconnected().
package z4;

public interface d_2 {

    void f(h_2 billingResult);

    void i();
}
