/*
 * Collects elements in an ArrayBuilder array and, on build, sorts them by natural order and drops
 * duplicates to produce a SortedUniqueSet. After build, the builder's size reflects the distinct
 * count and its array is flagged as shared with the result.
 */
package unnamed;

import java.util.Arrays;

public final class SortedDistinctBuilder extends ArrayBuilder {
    public final OrderComparator comparator;

    public SortedDistinctBuilder() {
        super(4);
        OrderComparator naturalOrder = OrderComparator.NATURAL;
        this.comparator = naturalOrder;
    }

    @Override
    public final CollectionBuilder add(Object obj) {
        super.addElement(obj);
        return this;
    }

    @Override
    public final ImmutableCollectionBase buildCollection() {
        throw null;
    }

    @Override
    public final ArrayBuilder addElement(Object obj) {
        super.addElement(obj);
        return this;
    }

    public final SortedUniqueSet build() {
        Object[] array = this.elements;
        int count = this.size;
        OrderComparator comparator = this.comparator;
        SortedUniqueSet result;
        // An empty builder with the natural comparator returns the shared EMPTY set rather than a
        // new one.
        if (count == 0) {
            if (OrderComparator.NATURAL != comparator) {
                result = new SortedUniqueSet(ArrayBackedList.EMPTY, comparator);
            } else {
                result = SortedUniqueSet.EMPTY;
            }
        } else {
            // Nulls are checked before sorting, since the comparator is applied to every element.
            ArrayChecks.checkElementsNotNull(array, count);
            Arrays.sort(array, 0, count, comparator);
            // Compact the sorted array so that only the first of equal elements remains.
            int unique = 1;
            // Example: sorted [1, 1, 2, 3, 3] leaves unique at 3 and the array as [1, 2, 3, 3, 3]
            // before the tail is cleared.
            for (int index = 1; index < count; index++) {
                Object obj = array[index];
                if (comparator.compare(obj, array[unique - 1]) != 0) {
                    array[unique] = obj;
                    unique++;
                }
            }
            // Clearing the slots past unique drops references to the removed duplicates.
            Arrays.fill(array, unique, count, null);
            // Trims only when under half the capacity is used. For example, 3 distinct elements in
            // an 8-slot array are copied to length 3, while 5 in 8 keep the larger array.
            if (unique < array.length / 2) {
                array = Arrays.copyOf(array, unique);
            }
            result = new SortedUniqueSet(ListFactory.fromArray(array, unique), comparator);
        }
        // The size now matches the distinct count, and shared marks that the set may hold this
        // same array when no trimmed copy was made.
        this.size = result.elements.size();
        this.shared = true;
        return result;
    }
}
