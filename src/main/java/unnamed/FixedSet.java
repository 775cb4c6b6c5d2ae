/*
 * A base for sets with a size given up front. Subclasses supply iteration, size and array copying,
 * while AbstractSet supplies equality and hashing.
 */
package unnamed;

import java.util.AbstractSet;

/** An immutable set of a fixed size (AbstractSet refuses add and remove). */
public abstract class FixedSet extends AbstractSet {
    public final int fixedSize;

    public FixedSet(int fixedSize) {
        this.fixedSize = fixedSize;
    }

    /** Copies the elements into the start of array and returns how many were copied. */
    public abstract int copyIntoArray(Object[] array);
}
