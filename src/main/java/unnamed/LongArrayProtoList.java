/*
 * Stores a repeated long field in a primitive array with a separate count; slots past count hold
 * no data. Mutability is a flag checked before each change, and mutableCopyWithCapacity is how a
 * frozen list becomes editable.
 */
package unnamed;

import java.util.Arrays;

/** A repeated long field's values in a long array; EMPTY is the frozen list each message starts with. */
public final class LongArrayProtoList extends AbstractProtoList implements LongProtoList {
    public static final LongArrayProtoList EMPTY = new LongArrayProtoList(new long[0], 0, false);
    private long[] values;
    public int count;

    LongArrayProtoList(long[] values, int count, boolean mutable) {
        this.values = values;
        this.count = count;
        this.isMutable = mutable;
    }

    @Override
    public Object get(int index) {
        // Bounds use count, not the array length, so the spare slots cannot be reached.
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
        // Checked before anything changes.
        ensureMutable();
        if (index < 0 || index > count) {
            throw new IndexOutOfBoundsException("Index " + index + ", size " + count);
        }
        long value = (Long) element;
        if (count == values.length) {
            // Grows by half plus one, with at least 10 slots: a full list of 0 gets 10 slots, and
            // a full list of 10 gets 16.
            values = Arrays.copyOf(values, Math.max(10, count * 3 / 2 + 1));
        }
        // Shifts the tail right by one slot to open index; index equal to count appends.
        System.arraycopy(values, index, values, index + 1, count - index);
        values[index] = value;
        count++;
        // Bumped so that open iterators detect the change.
        modCount++;
    }

    @Override
    public LongArrayProtoList mutableCopyWithCapacity(int capacity) {
        if (capacity < count) {
            throw new IllegalArgumentException("Capacity " + capacity + " below size " + count);
        }
        // Example: count 3 and capacity 5 copy into 5 slots, with the last two zero and count
        // staying 3.
        return new LongArrayProtoList(Arrays.copyOf(values, capacity), count, true);
    }
}
