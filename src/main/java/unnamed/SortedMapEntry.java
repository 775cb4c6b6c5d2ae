/*
 * Map entry owned by an EntryMap that follows the Map.Entry equality and hash rules, so it equals
 * any other entry with the same key and value. Writes go through setValue, which asks the owning
 * map to confirm it is mutable before changing anything.
 */
package unnamed;

import java.util.Map;

/** A key/value mapping held by an {@link EntryMap}, ordered by key. */
public final class SortedMapEntry implements Map.Entry, Comparable {
    public final Comparable k;
    public Object v;
    public final EntryMap p;

    public SortedMapEntry(EntryMap map, Comparable key, Object value) {
        this.p = map;
        this.k = key;
        this.v = value;
    }

    @Override
    public final int compareTo(Object other) {
        // Only keys are compared and values are ignored; the argument must be a SortedMapEntry or
        // the cast fails.
        Comparable otherKey = ((SortedMapEntry)other).k;
        return this.k.compareTo(otherKey);
    }

    @Override
    public final boolean equals(Object other) {
        if (other != this) {
            if (other instanceof Map.Entry) {
                Map.Entry entry = (Map.Entry)other;
                Object key = entry.getKey();
                Comparable k = this.k;
                if (k == null ? key == null : k.equals(key)) {
                    Object v = this.v;
                    Object value = entry.getValue();
                    if (v == null ? value == null : v.equals(value)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final Object getKey() {
        return this.k;
    }

    @Override
    public final Object getValue() {
        return this.v;
    }

    @Override
    public final int hashCode() {
        Comparable k = this.k;
        // A null key or value hashes as 0; key 1 with value 1 (each Integer hashes to 1) gives 1 ^
        // 1 = 0.
        int keyHash = k == null ? 0 : k.hashCode();
        Object v = this.v;
        return keyHash ^ (v != null ? v.hashCode() : 0);
    }

    @Override
    public final Object setValue(Object value) {
        // Runs before the write, so if checkMutable throws, the old value stays in place.
        this.p.checkMutable();
        Object previous = this.v;
        this.v = value;
        return previous;
    }

    @Override
    public final String toString() {
        return Strings.concat(String.valueOf(this.k), "=", String.valueOf(this.v));
    }
}
