// Stand-in for the reCAPTCHA Enterprise SDK's tasks client (not served): bound to one site key;
// no member is used by the app's code.
package com.google.android.recaptcha;

public final class RecaptchaTasksClient {
    public final String siteKey;

    public RecaptchaTasksClient(String siteKey) {
        this.siteKey = siteKey;
    }
}
