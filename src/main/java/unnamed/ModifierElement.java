/*
 * A new element is its own node and has no behaviour kinds set.
 */
package unnamed;

/** A modifier node as layout code reads it: itself as node, and the kinds of behaviour it has as bits. */
public abstract class ModifierElement {
    public ModifierElement node = this;
    public int kindSet;
}
