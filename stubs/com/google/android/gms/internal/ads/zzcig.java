// Stand-in for a Google Mobile Ads internal: listener for the end of an ad web view's load.
package com.google.android.gms.internal.ads;

public interface zzcig {
    void zza(boolean success, int code, String message, String detail);
}
