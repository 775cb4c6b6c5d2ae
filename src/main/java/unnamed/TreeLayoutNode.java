package unnamed;

/** A node of the layout tree (Compose's LayoutNode) as autofill reads it. */
public class TreeLayoutNode {
    public final int semanticsId;
    public final NodeChain nodes = new NodeChain();
    public SemanticsConfig semanticsConfig;
    public Object attachedOwner;
    private final ChildList children = new ChildList();

    public TreeLayoutNode(int semanticsId) {
        this.semanticsId = semanticsId;
    }

    public SemanticsConfig getSemanticsConfig() {
        return semanticsConfig;
    }

    public ChildList getChildren() {
        return children;
    }

    /** The owner (the Compose view) while attached, else null. */
    public Object getAttachedOwner() {
        return attachedOwner;
    }
}
