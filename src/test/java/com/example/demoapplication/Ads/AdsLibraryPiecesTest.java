/*
 * Checks that AdEventForwarder passes a consent form's load failure, as the same FormError object,
 * to the callback it was built with.
 */
package com.example.demoapplication.Ads;

import static org.junit.Assert.*;

import com.google.android.ump.FormError;

import org.junit.Test;

/** The library copy in Ads/: the UMP error forwarder. */
public class AdsLibraryPiecesTest {

    @Test
    public void consentFormLoadFailureIsForwardedAsTheDismissError() {
        FormError[] received = {null};
        FormError error = new FormError(2, "form unavailable");
        new AdEventForwarder(e -> received[0] = e).onConsentFormLoadFailure(error);
        assertSame(error, received[0]);
    }
}
