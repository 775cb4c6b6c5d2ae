package unnamed;

/** The modifier nodes of a layout node, from the outer layer in. */
public final class NodeChain {
    public final NodeLayer outerLayer = new NodeLayer();
}
