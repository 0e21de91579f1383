// Stand-in for Play Billing's internal immutable list zzaf; zzj copies a collection into one.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;

public final class zzaf<E> extends AbstractList<E> {

    private final ArrayList<E> elements;

    private zzaf(Collection<? extends E> source) {
        elements = new ArrayList<>(source);
        for (E element : elements) {
            if (element == null) throw new NullPointerException("at index " + elements.indexOf(null));
        }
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
