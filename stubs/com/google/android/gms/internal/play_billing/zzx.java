// Stand-in for Play Billing's internal preconditions helper zzx: zzc = checkNotNull with message.
package com.google.android.gms.internal.play_billing;

public final class zzx {

    private zzx() {
    }

    public static Object zzc(Object reference, String message) {
        if (reference == null) throw new NullPointerException(message);
        return reference;
    }
}
