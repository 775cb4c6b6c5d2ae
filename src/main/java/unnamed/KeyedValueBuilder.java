/*
 * Holds a kind, a KeyPolicy assigned later, and separate HashMaps for repeated and single values
 * keyed by RepeatableKey. The two markers are shared static objects, created once with the class.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Collects config keys: repeating ones and single ones, each key in exactly one of the two maps. */
public final class KeyedValueBuilder {
    public static final Object REPEATED_MARKER = new NamedMarker("REPEATED", 0);
    public static final Object SINGLE_MARKER = new NamedMarker("SINGLE", 0);

    public final int kind;
    public KeyPolicy keyPolicy;
    public final Map<RepeatableKey, Object> repeatedValues = new HashMap<>();
    public final Map<RepeatableKey, Object> singleValues = new HashMap<>();

    public KeyedValueBuilder(int kind) {
        this.kind = kind;
    }
}
