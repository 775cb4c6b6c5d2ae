/*
 * Three shared key instances. ConfigKey defines no equals, so keys match only by identity, and
 * these instances must be reused rather than recreated.
 */
package unnamed;

/** Semantics keys: a queried value, and two flags that are set with no value (Unit). */
public final class ConfigKeys {
    private ConfigKeys() {}

    public static final ConfigKey QUERIED_KEY = new ConfigKey("Queried");
    public static final ConfigKey FLAG_KEY = new ConfigKey("Flag");
    public static final ConfigKey MARKER_KEY = new ConfigKey("Marker");
}
