/*
 * One shared comparator that casts the left element to Comparable and compares the right one
 * against it.
 */
package unnamed;

import java.util.Comparator;

/** An ordering of elements; NATURAL compares them as Comparable. */
public final class OrderComparator implements Comparator<Object> {
    public static final OrderComparator NATURAL = new OrderComparator();

    private OrderComparator() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public int compare(Object left, Object right) {
        // getClass on a null element throws NullPointerException, so a null fails here before
        // compareTo is reached.
        left.getClass();
        right.getClass();
        return ((Comparable<Object>) left).compareTo(right);
    }
}
