// Stand-in for a Google Mobile Ads internal: failure to load an SDK module.
package com.google.android.gms.internal.ads;

public final class zzcbq extends Exception {
    public zzcbq(String message) {
        super(message);
    }
}
