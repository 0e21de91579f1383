// Stand-in for Play Billing's internal table of BillingResults (obfuscated z4.x_2).
// Response codes: -3 SERVICE_TIMEOUT, -2 FEATURE_NOT_SUPPORTED, -1 SERVICE_DISCONNECTED, 0 OK,
// 1 USER_CANCELED, 3 BILLING_UNAVAILABLE, 5 DEVELOPER_ERROR, 6 ERROR, 7 ITEM_ALREADY_OWNED,
// 8 ITEM_NOT_OWNED.
package z4;

public final class x_2 {

    /** Acknowledging purchases is not supported by the connected store. */
    public static final h_2 b = a(3, "Acknowledging purchases is not supported by the Play Store on this device.");
    /** Extra buy-intent params are not supported. */
    public static final h_2 f = a(-2, "Current client doesn't support extra params for buy intent.");
    /** Empty purchase token. */
    public static final h_2 g = a(5, "Invalid purchase token.");
    public static final h_2 i = a(0, "");
    public static final h_2 j = a(-1, "Service connection is disconnected.");
    public static final h_2 k = a(-3, "Timeout communicating with service.");
    public static final h_2 l = a(-2, "Client does not support subscriptions.");
    public static final h_2 m = a(-2, "Client does not support multi-item purchases.");
    public static final h_2 n = a(-2, "Client does not support offer_id_token.");
    public static final h_2 o = a(-2, "Client does not support ProductDetails.");
    /** launchBillingFlow without a listener for purchase updates. */
    public static final h_2 q = a(5, "Please fix the input params. The listener for purchase updates can't be null.");

    private x_2() {
    }

    public static h_2 a(int responseCode, String debugMessage) {
        return new h_2(responseCode, debugMessage);
    }
}
