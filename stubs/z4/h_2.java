// Stand-in for Play Billing's BillingResult (obfuscated z4.h_2): a = response code, b = debug message.
package z4;

public final class h_2 {

    public final int a;
    public final String b;

    public h_2(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }

    @Override
    public String toString() {
        return "Response Code: " + a + ", Debug Message: " + b;
    }
}
