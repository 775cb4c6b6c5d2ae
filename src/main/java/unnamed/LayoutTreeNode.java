/*
 * Base class holding only the owner field, which stays null until something assigns it.
 */
package unnamed;

/** A node of the layout tree; its owner is set while it is attached. */
public class LayoutTreeNode {
    public NodeOwner owner;
}
