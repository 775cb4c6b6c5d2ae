/*
 * One node's semantics properties, plus two flags. copy duplicates the map and both flags.
 * mergeChild folds a child's properties into this node's map, key by key, using each key's own
 * rule.
 */
package unnamed;

/** A node's semantics configuration (Compose's SemanticsConfiguration). */
public final class SemanticsConfig {
    public ObjectMap properties = new ObjectMap();
    public boolean mergesDescendants;
    public boolean clearsChildren;

    public SemanticsConfig copy() {
        SemanticsConfig copy = new SemanticsConfig();
        copy.properties = properties.copy();
        copy.mergesDescendants = mergesDescendants;
        copy.clearsChildren = clearsChildren;
        return copy;
    }

    /** Folds a child's properties into this one by each key's merge rule. */
    public void mergeChild(SemanticsConfig child) {
        child.properties.forEach((key, value) -> {
            // The key's merge rule decides the result. For example, parent text [A] and child text
            // [B] give [A, B], while a non-list key the parent already has keeps the parent's
            // value.
            Object merged = ((SemanticsKey) key).merge(properties.get(key), value);
            // A null result comes only when both values are missing, and then the map is left as
            // it was.
            if (merged != null) {
                properties.put(key, merged);
            }
        });
    }
}
