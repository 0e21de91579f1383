// Stand-in for Play Billing's PurchasesResponseListener (obfuscated z4.n_2):
// g = onQueryPurchasesResponse(purchases), the BillingResult parameter being unused by the app.
package z4;

import java.util.List;

public interface n_2 {

    void g(List purchases);
}
