/*
 * Turns a consent-form load failure into a dismissal: the FormError from onConsentFormLoadFailure
 * goes unchanged to the wrapped listener's onConsentFormDismissed, so one handler covers both
 * outcomes.
 */
package com.example.demoapplication.Ads;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Forwards events to the wrapped target.
 */
public final class AdEventForwarder implements UserMessagingPlatform.OnConsentFormLoadFailureListener {

    public final ConsentForm.OnConsentFormDismissedListener target;

    public AdEventForwarder(ConsentForm.OnConsentFormDismissedListener target) {
        this.target = target;
    }

    public final void onConsentFormLoadFailure(FormError event) {
        target.onConsentFormDismissed(event);
    }

}
