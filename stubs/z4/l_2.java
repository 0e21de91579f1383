// Stand-in for Play Billing's ProductDetails (obfuscated z4.l_2), parsed from the store's JSON:
// b = the JSON, c = productId, d = productType, f = skuDetailsToken, g = serializedDocid,
// a() = the one-time purchase offer (its field a = offer token), null when the product has none.
package z4;

import org.json.JSONException;
import org.json.JSONObject;

public final class l_2 {

    public final JSONObject b;
    public final String c;
    public final String d;
    public final String f;
    public final String g;
    private final Offer oneTimeOffer;

    /**
     * Only the one-time purchase offer is parsed here. The library's ProductDetails also reads the
     * subscription offers, name, title and description, so subscription offers and their tokens
     * can't be obtained from this stub.
     */
    public l_2(String json) throws JSONException {
        b = new JSONObject(json);
        c = b.optString("productId");
        d = b.optString("type");
        if (android.text.TextUtils.isEmpty(c)) throw new IllegalArgumentException("Product id cannot be empty.");
        if (android.text.TextUtils.isEmpty(d)) throw new IllegalArgumentException("Product type cannot be empty.");
        f = b.optString("skuDetailsToken");
        g = b.optString("serializedDocid");
        JSONObject offer = b.optJSONObject("oneTimePurchaseOfferDetails");
        oneTimeOffer = offer == null ? null : new Offer(offer);
    }

    public final Offer a() {
        return oneTimeOffer;
    }

    @Override
    public String toString() {
        return "ProductDetails{jsonString='" + b + "'}";
    }

    /** ProductDetails.OneTimePurchaseOfferDetails: a = offer token. */
    public static final class Offer {

        public final String a;

        /**
         * Only the offer token is read here. The library's OneTimePurchaseOfferDetails also
         * carries the formatted price, price in micros and currency code.
         */
        Offer(JSONObject json) {
            a = json.optString("offerIdToken");
        }
    }
}
