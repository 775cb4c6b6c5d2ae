package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Renderer stand-in for Compose's CompositionLocalMap: the values provided for locals. */
public final class LocalsMap implements LocalMap {
    public final Map<CompositionLocalKey, Object> values = new HashMap<>();

    /** The provided value, or the key's default where none is provided. */
    public Object read(CompositionLocalKey key) {
        return values.containsKey(key) ? values.get(key) : key.getDefaultValue();
    }
}
