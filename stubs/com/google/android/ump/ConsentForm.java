// Stand-in for User Messaging Platform: ConsentForm. The stand-in never needs a form, so none is
// ever built; only its dismissal listener is used.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
