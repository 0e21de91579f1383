// Stand-in for Play Billing's PurchasesUpdatedListener (obfuscated z4.o_2): b(result, purchases).
package z4;

public interface o_2 extends billing.PurchasesListener {
}
