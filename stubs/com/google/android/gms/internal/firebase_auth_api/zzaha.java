// Stand-in for Firebase Auth's reCAPTCHA config response zzaha: zzb() = the reCAPTCHA key
// ("projects/<p>/keys/<site key>").
package com.google.android.gms.internal.firebase_auth_api;

public final class zzaha {

    private final String recaptchaKey;

    public zzaha(String recaptchaKey) {
        this.recaptchaKey = recaptchaKey;
    }

    public final String zzb() {
        return recaptchaKey;
    }
}
