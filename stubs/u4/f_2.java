// Stand-in for Play Billing's internal billing log event (obfuscated u4.f_2): V(reason, operation,
// result) builds the event the client's logger records (z4.c_2.f.x).
package u4;

public final class f_2 {

    public final int reason;
    public final int operation;
    public final z4.h_2 result;

    private f_2(int reason, int operation, z4.h_2 result) {
        this.reason = reason;
        this.operation = operation;
        this.result = result;
    }

    public static f_2 V(int failureReason, int billingOperation, z4.h_2 billingResult) {
        return new f_2(failureReason, billingOperation, billingResult);
    }

    @Override
    public String toString() {
        return "billing event: reason=" + reason + " operation=" + operation + " " + result;
    }
}
