/*
 * Forwards to Kotlin's collectionSizeOrDefault, which returns a Collection's size, or defaultSize
 * for any other Iterable, for use as an initial capacity.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

/** Kotlin's collectionSizeOrDefault, which Kotlin code outside the library cannot call. */
public final class CollectionUtils {
    private CollectionUtils() {}

    /** The size of a collection, else the default (a capacity hint). */
    public static int collectionSizeOrDefault(Iterable<?> elements, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(elements, defaultSize);
    }
}
