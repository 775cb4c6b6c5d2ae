/*
 * Fails on the first null among an array's first length slots, naming its index, and otherwise
 * returns the same array so the check can wrap an expression.
 */
package unnamed;

/** Checks on array contents. */
public final class ArrayChecks {
    private ArrayChecks() {
    }

    public static Object[] checkElementsNotNull(Object[] array, int length) {
        for (int i = 0; i < length; i++) {
            if (array[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return array;
    }
}
