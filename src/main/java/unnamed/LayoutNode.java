package unnamed;

/** A node of the layout tree (Compose's LayoutNode). */
public class LayoutNode extends LayoutTreeNode implements TreeNode {
    /** The root of the lookahead scope this node is in, or null. */
    public LayoutNode lookaheadRoot;
    /** Set while the node is kept for reuse but not in use. */
    public boolean isDeactivated;
    /** The platform touch settings of the view that hosts the node. */
    public ViewConfig viewConfiguration;
}
