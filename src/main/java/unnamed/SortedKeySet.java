/*
 * Adds SortedSet's ordering queries to KeySetView by asking the backing map, cast back to
 * SortedMap through getMap, for its comparator and its first and last keys.
 */
package unnamed;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

/** The key set of a multimap whose map is sorted. */
public abstract class SortedKeySet extends KeySetView implements SortedSet {

    public SortedKeySet(MapBasedMultimap owner, SortedMap backingMap) {
        super(owner, backingMap);
    }

    public SortedMap getMap() {
        return (SortedMap) backingMap;
    }

    @Override
    public Comparator comparator() {
        return getMap().comparator();
    }

    @Override
    public Object first() {
        // An empty map makes firstKey throw NoSuchElementException, and lastKey does the same.
        return getMap().firstKey();
    }

    @Override
    public Object last() {
        return getMap().lastKey();
    }
}
