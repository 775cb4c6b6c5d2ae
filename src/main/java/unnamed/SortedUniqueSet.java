/*
 * Serves iteration and size straight from the list; AbstractSet builds contains, equality and
 * hashing on that iteration.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Comparator;
import java.util.Iterator;

/** An immutable set of distinct elements, kept sorted by comparator. */
public final class SortedUniqueSet extends AbstractSet {
    public static final SortedUniqueSet EMPTY = new SortedUniqueSet(ArrayBackedList.EMPTY, OrderComparator.NATURAL);

    public final ArrayBackedList elements;
    public final Comparator comparator;

    /**
     * Neither sorts nor removes duplicates, so elements must arrive already distinct and ordered
     * by comparator.
     */
    public SortedUniqueSet(ArrayBackedList elements, Comparator comparator) {
        this.elements = elements;
        this.comparator = comparator;
    }

    @Override
    public Iterator iterator() {
        return elements.iterator();
    }

    @Override
    public int size() {
        return elements.size();
    }
}
