/*
 * Stores a repeated int field as a growable int array plus a count of used slots, boxing values on
 * get and unboxing them on add. Whether the list may change rests on the inherited isMutable flag,
 * which add checks first. mutableCopyWithCapacity is the way to get an open list from a frozen one
 * such as EMPTY.
 */
package unnamed;

import java.util.Arrays;

/** A repeated int field's values in an int array; EMPTY is the frozen list each message starts with. */
public final class ProtoIntArrayList extends AbstractProtoList implements ProtoIntList {
    /**
     * Shared by every message, so it must stay frozen. A copy of it made with capacity 0 grows to
     * 10 slots on its first add.
     */
    public static final ProtoIntArrayList EMPTY = new ProtoIntArrayList(new int[0], 0, false);
    private int[] values;
    /**
     * Only the first count slots hold values; the slots past it are spare capacity.
     */
    private int count;

    ProtoIntArrayList(int[] values, int count, boolean mutable) {
        this.values = values;
        this.count = count;
        this.isMutable = mutable;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= count) {
            throw new IndexOutOfBoundsException("Index " + index + ", size " + count);
        }
        return values[index];
    }

    @Override
    public int size() {
        return count;
    }

    @Override
    public void add(int index, Object element) {
        ensureMutable();
        if (index < 0 || index > count) {
            throw new IndexOutOfBoundsException("Index " + index + ", size " + count);
        }
        // The element must be an Integer. Another type fails the cast and null fails unboxing,
        // both before the array is touched.
        int value = (Integer) element;
        if (count == values.length) {
            // Grows to at least 10 slots, otherwise to half again plus one. For example, 10 full
            // slots become 16, and 16 become 25.
            values = Arrays.copyOf(values, Math.max(10, count * 3 / 2 + 1));
        }
        // Shifts the tail one slot right to open index. When index equals count nothing moves and
        // the value is appended.
        System.arraycopy(values, index, values, index + 1, count - index);
        values[index] = value;
        count++;
        modCount++;
    }

    @Override
    public ProtoIntArrayList mutableCopyWithCapacity(int capacity) {
        if (capacity < count) {
            throw new IllegalArgumentException("Capacity " + capacity + " below size " + count);
        }
        // The copy gets its own array, so changing it never touches this list. A capacity equal to
        // count gives a full array that grows on the next add.
        return new ProtoIntArrayList(Arrays.copyOf(values, capacity), count, true);
    }
}
