package unnamed;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/** Collection helpers (Kotlin's collection and map functions). */
public final class CollectionUtils {
    private CollectionUtils() {}

    /** The size of a collection, else the default (a capacity hint). */
    public static int collectionSizeOrDefault(Iterable<?> elements, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(elements, defaultSize);
    }

    /** A hash map capacity that holds the number of entries without growing. */
    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static void putAll(Map<Object, Object> map, Pair<?, ?>[] pairs) {
        for (Pair<?, ?> pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
    }
}
