/*
 * Static list helpers: wrapping an array, taking the first element, and testing whether two
 * collections overlap.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

/** List helpers (Kotlin's collection functions). */
public final class ListUtils {
    public static <T> List<T> listOf(T[] items) {
        // Arrays.asList gives a fixed-size view that writes through to items; it is not a copy.
        return java.util.Arrays.asList(items);
    }

    private ListUtils() {}

    public static Object firstOrNull(List<?> list) {
        // Null also comes back when the first element itself is null.
        return list.isEmpty() ? null : list.get(0);
    }

    /** Whether any element of the first is in the second. */
    public static boolean containsAny(Iterable<?> elements, Collection<?> others) {
        // Stops at the first match; an empty first argument gives false.
        for (Object element : elements) {
            if (others.contains(element)) {
                return true;
            }
        }
        return false;
    }
}
