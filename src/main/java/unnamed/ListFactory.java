/*
 * Builds ArrayBackedList instances and shares one EMPTY for every zero-size request.
 */
package unnamed;

/** Makes immutable lists. */
public final class ListFactory {
    private ListFactory() {
    }

    /** A list over the first size slots of array, which the list then owns. */
    public static ArrayBackedList fromArray(Object[] array, int size) {
        // Size 0 returns EMPTY whatever the array holds.
        return size == 0 ? ArrayBackedList.EMPTY : new ArrayBackedList(array, size);
    }

    /** A list of the elements (a copy of the array). */
    public static ArrayBackedList listOf(Object[] elements) {
        // The clone keeps the caller's later writes to its array out of the list.
        return fromArray(elements.clone(), elements.length);
    }
}
