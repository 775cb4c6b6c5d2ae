package unnamed;

import java.util.Collection;

/** Sizes of iterables (Kotlin's collectionSizeOrDefault). */
public final class IterableSizing {
    private IterableSizing() {}

    /** The size of a collection, or the default for an iterable of unknown size. */
    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
