/*
 * Holds one Environment, fixed at construction and returned as-is by getConfig.
 */
package unnamed;

/** A semantics node: its configuration. */
public final class PropertyNode {
    private final Environment config;

    public PropertyNode(Environment config) {
        this.config = config;
    }

    public Environment getConfig() {
        return config;
    }
}
