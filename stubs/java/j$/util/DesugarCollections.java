package j$.util;

import java.util.Collections;
import java.util.Map;

/** Stand-in for desugar_jdk_libs' DesugarCollections: the JDK's own. */
public final class DesugarCollections {
    private DesugarCollections() {}

    public static <K, V> Map<K, V> unmodifiableMap(Map<? extends K, ? extends V> map) {
        return Collections.unmodifiableMap(map);
    }
}
