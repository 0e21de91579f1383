// Stand-in for Play Billing's internal preconditions helper zzx: zzc = checkNotNull with message
// (Guava's, served).
package com.google.android.gms.internal.play_billing;

import com.google.common.base.Preconditions;

public final class zzx {

    private zzx() {
    }

    public static Object zzc(Object reference, String message) {
        return Preconditions.checkNotNull(reference, message);
    }
}
