// Stand-in for a Google Mobile Ads internal: a failed network request (the SDK's Volley error).
package com.google.android.gms.internal.ads;

public class zzanj extends Exception {
    public zzanj(String message) {
        super(message);
    }
}
