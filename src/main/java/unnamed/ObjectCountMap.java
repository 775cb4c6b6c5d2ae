/*
 * Maps each key to an int count. A HashMap from key to slot index saves scanning keys, and slot i
 * of keys and counts always describes the same entry. There is no removal, so stored indexes stay
 * valid and insertion order is kept.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;

/** Counts per key, kept in insertion order in the parallel arrays keys and counts. */
public final class ObjectCountMap {
    public Object[] keys = new Object[0];
    public int[] counts = new int[0];
    public int size;
    private final HashMap<Object, Integer> indexes = new HashMap<>();

    public void ensureCapacity(int capacity) {
        if (capacity > keys.length) {
            keys = Arrays.copyOf(keys, capacity);
            counts = Arrays.copyOf(counts, capacity);
        }
    }

    /** The key's count, 0 when it is absent. */
    public int get(Object key) {
        Integer index = indexes.get(key);
        // An absent key reads as 0, so callers cannot tell a stored count of 0 from a missing
        // entry.
        return index == null ? 0 : counts[index];
    }

    /** Sets the key's count and returns the previous one (0 when it was absent). */
    public int put(int count, Object key) {
        Integer index = indexes.get(key);
        if (index != null) {
            int previous = counts[index];
            counts[index] = count;
            return previous;
        }
        // Asks for double the size, or 1 when empty, and ensureCapacity copies only when that
        // exceeds the current length. For example, with three entries in arrays of four, the
        // fourth insert asks for six and copies both arrays.
        ensureCapacity(Math.max(size + 1, size * 2));
        keys[size] = key;
        counts[size] = count;
        indexes.put(key, size++);
        return 0;
    }
}
