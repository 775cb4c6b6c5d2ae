/*
 * Joins an array of sets into one set that keeps insertion order. Elements of earlier sets come
 * first, and a duplicate keeps the place where it was first seen.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/** Set helpers (Kotlin's set functions). */
public final class SetUtils {
    private SetUtils() {}

    /** The elements of all the sets, in order. */
    public static Set<Object> union(Set<?>[] sets) {
        Set<Object> union = new LinkedHashSet<>();
        for (Set<?> set : sets) {
            // A null set in the array throws NullPointerException, and an empty array gives an
            // empty set.
            union.addAll(set);
        }
        return union;
    }
}
