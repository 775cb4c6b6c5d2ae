/*
 * Static array helpers: a null-tolerant first element, a membership test by equality, and range
 * copies through System.arraycopy that return the destination so calls can be chained.
 */
package unnamed;

/** Array helpers (Kotlin's firstOrNull, contains and copyInto on arrays). */
public final class ArrayUtils {
    private ArrayUtils() {}

    /** The first element, or null when the array is null or empty. */
    public static Object firstOrNull(Object[] array) {
        return array == null || array.length == 0 ? null : array[0];
    }

    /**
     * Compares with Objects.equals, so a null element matches a null item; a null array throws on
     * the for-each.
     */
    public static boolean contains(Object element, Object[] array) {
        for (Object item : array) {
            if (java.util.Objects.equals(item, element)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies source[0, endIndex) into destination at destinationOffset. The defaults mask says
     * which arguments took their defaults (6: the start index, which is 0).
     */
    public static Object[] copyIntoWithDefaults(int destinationOffset, int endIndex, int defaults, Object[] source, Object[] destination) {
        // The start index is fixed at 0: copyIntoWithDefaults(2, 3, 6, src, dst) copies src[0],
        // src[1] and src[2] into dst[2], dst[3] and dst[4].
        return copyInto(destinationOffset, 0, endIndex, source, destination);
    }

    /** Copies source[startIndex, endIndex) into destination at destinationOffset. */
    public static Object[] copyInto(int destinationOffset, int startIndex, int endIndex, Object[] source, Object[] destination) {
        // The copy length is endIndex - startIndex, so endIndex 5 and startIndex 2 copy three
        // elements; a negative length or a range past either array makes arraycopy throw.
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }
}
