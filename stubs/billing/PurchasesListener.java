// Stand-in for Play Billing's PurchasesUpdatedListener, under the name the library's broadcast
// manager copy (app.utils.MultiRoleHandler kind 8) uses; z4.o_2 is the same interface under the
// app's name. b = onPurchasesUpdated(result, purchases); purchases may be null.
package billing;

import java.util.List;

public interface PurchasesListener {

    void b(z4.h_2 billingResult, List purchases);
}
