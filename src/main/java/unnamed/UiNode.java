/*
 * Plain mutable node of a doubly linked chain; its links, kind bits, attached flag and coordinator
 * are public fields that whoever builds and attaches the chain sets directly.
 */
package unnamed;

/**
 * A modifier node (Compose's Modifier.Node): one behaviour attached to a layout node. Nodes of a
 * layout node form a chain (parent towards the outer end, child towards the inner); kindSet marks
 * what kinds of behaviour the node has, aggregateKindSet those of it and every node after it.
 */
public abstract class UiNode {
    public boolean attached;
    public UiNode parent;
    public UiNode child;
    public int kindSet;
    /**
     * Per the class comment, this should cover the bits of kindSet and of every node toward the
     * inner end.
     */
    public int aggregateKindSet;
    /** The layer (coordinator) the node draws and measures in, while attached. */
    public NodeLayer coordinator;

    /** The node itself (Compose's DelegatableNode.node). */
    public UiNode getNode() {
        return this;
    }
}
