package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Key sets. */
public final class Keys {
    private Keys() {}

    /** The names registered as known. */
    public static final Set<String> known = ConcurrentHashMap.newKeySet();
}
