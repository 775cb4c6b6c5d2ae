/*
 * Exposes the first size slots of an array through the List interface, leaving every mutator to
 * AbstractList.
 */
package unnamed;

import java.util.AbstractList;

/** An immutable list over the first size slots of an array. */
public final class ArrayBackedList extends AbstractList {
    /**
     * Wraps a zero-length array, so every get on it fails the index check.
     */
    public static final ArrayBackedList EMPTY = new ArrayBackedList(new Object[0], 0);

    public final Object[] array;
    public final int size;

    public ArrayBackedList(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        // Checks against size, not the array's length, so slots past size stay hidden.
        IndexChecks.checkElementIndex(index, size);
        return array[index];
    }

    @Override
    public int size() {
        return size;
    }
}
