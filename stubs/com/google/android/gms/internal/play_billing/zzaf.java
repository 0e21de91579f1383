// Stand-in for Play Billing's internal immutable list zzaf; zzj copies a collection into one
// (Guava's ImmutableList, served: a null element is refused).
package com.google.android.gms.internal.play_billing;

import com.google.common.collect.ImmutableList;

import java.util.AbstractList;
import java.util.Collection;
import java.util.List;

public final class zzaf<E> extends AbstractList<E> {

    private final List<E> elements;

    private zzaf(Collection<? extends E> source) {
        elements = ImmutableList.copyOf(source);
    }

    public static <E> zzaf<E> zzj(Collection<? extends E> source) {
        return new zzaf<>(source);
    }

    @Override
    public E get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }
}
