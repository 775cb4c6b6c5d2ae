/*
 * Keeps keys and int values in two parallel arrays, matched by index; indexOf scans the keys in
 * order with equals, so the first matching key wins.
 */
package unnamed;

/** Alignment line positions: keys and their int values at the same index. */
public final class Table {
    public Object[] keys = new Object[0];
    public int[] values = new int[0];

    /** The key's index, or -1. */
    public int indexOf(Object key) {
        for (int i = 0; i < keys.length; i++) {
            if (keys[i].equals(key)) {
                return i;
            }
        }
        return -1;
    }
}
