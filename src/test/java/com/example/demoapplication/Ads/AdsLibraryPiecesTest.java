package com.example.demoapplication.Ads;

import static org.junit.Assert.*;

import com.google.android.ump.FormError;

import org.junit.Test;

import java.util.List;

/** The library copies in Ads/: the UMP error forwarder and the billing sample's product ids. */
public class AdsLibraryPiecesTest {

    @Test
    public void consentFormLoadFailureIsForwardedAsTheDismissError() {
        FormError[] received = {null};
        FormError error = new FormError(2, "form unavailable");
        new AdEventForwarder(e -> received[0] = e).onConsentFormLoadFailure(error);
        assertSame(error, received[0]);
    }

    @Test
    public void productIdListsHoldTheRemoveAdsOrTheTwoRegularProducts() {
        assertEquals(List.of("remove_ads"), new ProductIdList(1));
        assertEquals(List.of("product_1", "product_2"), BillingLifecycle.productIds);
        assertThrows(UnsupportedOperationException.class, () -> BillingLifecycle.productIds.add("x"));
    }
}
