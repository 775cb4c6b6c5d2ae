package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** List helpers (Kotlin's collection functions). */
public final class ListUtils {
    public static <T> List<T> listOf(T[] items) {
        return java.util.Arrays.asList(items);
    }

    private ListUtils() {}

    public static Object firstOrNull(List<?> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    public static Object first(List<?> list) {
        return CollectionsKt.first(list);
    }

    public static Object getOrNull(int index, List<?> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** Whether any element of the first is in the second. */
    public static boolean containsAny(Iterable<?> elements, Collection<?> others) {
        for (Object element : elements) {
            if (others.contains(element)) {
                return true;
            }
        }
        return false;
    }

    public static List<Object> plus(Collection<?> first, List<?> second) {
        return CollectionsKt.plus((Collection<Object>) first, (Iterable<Object>) second);
    }

    public static List<Object> toList(Iterable<?> elements) {
        return CollectionsKt.toList((Iterable<Object>) elements);
    }

    public static List<Object> sortedWith(Iterable<?> elements, Comparator<?> comparator) {
        return CollectionsKt.sortedWith((Iterable<Object>) elements, (Comparator<Object>) comparator);
    }
}
