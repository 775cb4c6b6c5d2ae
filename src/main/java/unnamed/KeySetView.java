/*
 * Presents the multimap's keys as a Set backed by its map. size and contains read the map
 * directly, and iteration uses KeyIterator, so removing through the iterator also drops the values
 * and updates the count.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/** The key set of a multimap, as a view of its map from keys to value collections. */
public class KeySetView extends AbstractSet {
    public final MapBasedMultimap owner;
    public final Map backingMap;

    public KeySetView(MapBasedMultimap owner, Map backingMap) {
        this.owner = owner;
        this.backingMap = backingMap;
    }

    @Override
    public Iterator iterator() {
        return new KeyIterator(owner, backingMap.entrySet().iterator());
    }

    @Override
    public int size() {
        return backingMap.size();
    }

    @Override
    public boolean contains(Object key) {
        return backingMap.containsKey(key);
    }
}
