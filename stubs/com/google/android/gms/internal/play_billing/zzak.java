// Stand-in for Play Billing's internal iterables helper zzak: zza = first element or the default.
package com.google.android.gms.internal.play_billing;

import java.util.Iterator;

public final class zzak {

    private zzak() {
    }

    public static Object zza(Iterable iterable, Object defaultValue) {
        Iterator iterator = iterable.iterator();
        return iterator.hasNext() ? iterator.next() : defaultValue;
    }
}
