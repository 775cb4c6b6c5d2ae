/*
 * Yields a multimap's keys from its map entries, remembering the last entry so remove can delete
 * it with its values.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/** Iterates over a multimap's keys; remove drops the key with all its values. */
public final class KeyIterator implements Iterator {
    public final MapBasedMultimap multimap;
    public final Iterator entryIterator;
    public Map.Entry entry;

    public KeyIterator(MapBasedMultimap multimap, Iterator entryIterator) {
        this.multimap = multimap;
        this.entryIterator = entryIterator;
    }

    @Override
    public boolean hasNext() {
        return entryIterator.hasNext();
    }

    @Override
    public Object next() {
        entry = (Map.Entry) entryIterator.next();
        return entry.getKey();
    }

    @Override
    public void remove() {
        // remove needs a fresh next(); calling it twice, or before next(), fails the state check.
        Checks.checkState(entry != null);
        Collection values = (Collection) entry.getValue();
        entryIterator.remove();
        // The size is read before clear, so a key with 3 values lowers totalSize by 3.
        multimap.totalSize -= values.size();
        values.clear();
        entry = null;
    }
}
