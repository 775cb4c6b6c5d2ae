package unnamed;

import kotlin.collections.CollectionsKt;

/** Collection helpers. */
public final class Lists {
    private Lists() {}

    public static boolean contains(Iterable iterable, Object element) {
        return CollectionsKt.contains(iterable, element);
    }
}
