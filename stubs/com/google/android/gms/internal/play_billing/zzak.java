// Stand-in for Play Billing's internal iterables helper zzak: zza = first element or the default
// (Guava's Iterables.getFirst, served).
package com.google.android.gms.internal.play_billing;

import com.google.common.collect.Iterables;

public final class zzak {

    private zzak() {
    }

    public static Object zza(Iterable iterable, Object defaultValue) {
        return Iterables.getFirst(iterable, defaultValue);
    }
}
