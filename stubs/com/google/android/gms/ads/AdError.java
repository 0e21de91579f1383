// Stand-in for Google Mobile Ads: AdError (code, message, domain).
package com.google.android.gms.ads;

/**
 * This stub has no getCode, getMessage or getDomain, which the SDK's AdError provides.
 */
public class AdError {
    final int code;
    final String message;
    final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }
}
