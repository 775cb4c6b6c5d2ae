/*
 * Holds the two ends of a layout node's modifier chain, and gives every chain its own fresh
 * NodeLayer.
 */
package unnamed;

/** The modifier nodes of a layout node: head the outermost, tail the innermost, and the outer layer. */
public final class NodeChain {
    public final NodeLayer outerLayer = new NodeLayer();
    public UiNode head;
    public UiNode tail;
}
