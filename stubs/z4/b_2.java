// Stand-in for Play Billing's AcknowledgePurchaseResponseListener (obfuscated z4.b_2):
// c = onAcknowledgePurchaseResponse(result).
package z4;

public interface b_2 {

    void c(h_2 billingResult);
}
