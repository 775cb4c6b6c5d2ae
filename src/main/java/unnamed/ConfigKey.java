/*
 * Names a semantics entry. toString adds a prefix, so FLAG_KEY prints as "AccessibilityKey: Flag".
 */
package unnamed;

/** A named key of a node's semantics configuration (Compose's SemanticsPropertyKey). */
public final class ConfigKey {
    public final String name;

    public ConfigKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "AccessibilityKey: " + name;
    }
}
