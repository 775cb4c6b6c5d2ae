/*
 * Maps semantics keys to values in insertion order. Setting an existing key replaces its value and
 * keeps its original position.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** A node's semantics configuration: values by key (Compose's SemanticsConfiguration). */
public final class Environment {
    public final Map<ConfigKey, Object> values = new LinkedHashMap<>();

    public void set(ConfigKey key, Object value) {
        values.put(key, value);
    }
}
