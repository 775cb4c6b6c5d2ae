/*
 * Keeps one layout-tree node's state in public fields: its lookahead root, reuse flag, host
 * settings, semantics id and config, modifier chain, and its parent and children links. The owner
 * is inherited from LayoutTreeNode, so getAttachedOwner reports whatever last set that field.
 */
package unnamed;

/** A node of the layout tree (Compose's LayoutNode). */
public class LayoutNode extends LayoutTreeNode implements TreeNode {
    /** The root of the lookahead scope this node is in, or null. */
    public LayoutNode lookaheadRoot;
    /** Set while the node is kept for reuse but not in use. */
    public boolean isDeactivated;
    /** The platform touch settings of the view that hosts the node. */
    public ViewConfig viewConfiguration;
    /** The density of the view that hosts the node. */
    public LayoutDensity density = new LayoutDensity(1f, 1f);
    /** The id of its semantics node. */
    public int semanticsId;
    /** Its modifier nodes, from the outer layer in. */
    public final NodeChain nodes = new NodeChain();
    /** Its semantics, or null when it has none. */
    public SemanticsConfig semanticsConfig;
    /** Its parent in the layout tree, or null for the root. */
    public LayoutNode parent;
    /**
     * The list object never changes, and getChildren hands out this same instance every time.
     */
    private final ChildList children = new ChildList();

    /** Its modifier nodes (the same chain as nodes). */
    public NodeChain getChain() {
        return nodes;
    }

    /**
     * Returns the parent field as it stands, so the root yields null.
     */
    public LayoutNode parentLayout() {
        return parent;
    }

    public SemanticsConfig getSemanticsConfig() {
        return semanticsConfig;
    }

    public ChildList getChildren() {
        return children;
    }

    /** The owner (the Compose view) while attached, else null. */
    public NodeOwner getAttachedOwner() {
        // Reads the inherited field directly; nothing here checks whether the node is still
        // attached.
        return owner;
    }
}
