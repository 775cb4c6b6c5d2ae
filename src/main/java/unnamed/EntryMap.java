/*
 * Holds a mutability flag; code checks it through checkMutable before changing the map.
 */
package unnamed;

/** A map whose mappings are SortedMapEntry objects ordered by key; once immutable it refuses changes. */
public class EntryMap {
    public boolean isImmutable;

    public final void checkMutable() {
        if (isImmutable) {
            throw new UnsupportedOperationException();
        }
    }
}
