// Stand-in for Play Billing's ProductDetailsResponseListener (obfuscated z4.m_2):
// h = onProductDetailsResponse(result, list of z4.l_2 ProductDetails).
package z4;

import java.util.ArrayList;

public interface m_2 {

    void h(h_2 billingResult, ArrayList productDetailsList);
}
