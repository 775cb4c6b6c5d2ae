/*
 * One process-wide set over ConcurrentHashMap, so threads may add and test names at once.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Name sets. */
public final class KnownNames {
    private KnownNames() {}

    /** The names registered as known. */
    public static final Set<String> known = ConcurrentHashMap.newKeySet();
}
