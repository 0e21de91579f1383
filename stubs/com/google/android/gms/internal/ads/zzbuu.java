// Stand-in for a Google Mobile Ads internal: the SDK's exception reporter; reports go to the log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzbuu {
    public void zzf(Throwable t, String where) {
        Log.e("Ads", "Exception in " + where, t);
    }
}
