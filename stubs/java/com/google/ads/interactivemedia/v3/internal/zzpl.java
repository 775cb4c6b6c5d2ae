/*
 * Only the shared empty list exists here; f() returns it cast to any element type.
 */
package com.google.ads.interactivemedia.v3.internal;

import java.util.AbstractList;

/** Stand-in for the IMA SDK's immutable list (not served); f() is the empty one. */
public abstract class zzpl<E> extends AbstractList<E> {
    private static final zzpl<Object> EMPTY = new zzpl<Object>() {
        @Override
        public Object get(int index) {
            throw new IndexOutOfBoundsException("Index " + index + ", size 0");
        }

        @Override
        public int size() {
            return 0;
        }
    };

    @SuppressWarnings("unchecked")
    public static <E> zzpl<E> f() {
        return (zzpl<E>) EMPTY;
    }
}
