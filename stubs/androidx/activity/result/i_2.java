// Stand-in for androidx.activity.result.i_2, a class R8 merged from several libraries' small
// classes. The role the code creates: Play Billing's BillingFlowParams.SubscriptionUpdateParams
// (new i_2((Object) null)): a and b = replacement / proration modes, c = old purchase token,
// d = original external transaction id.
package androidx.activity.result;

public final class i_2 {

    public int a;
    public int b;
    public Object c;
    public Object d;

    public i_2(Object unused) {
    }
}
