package unnamed;

/** Renderer stand-in for a modifier element that installs a handler node keyed by key and state. */
public final class HandlerElement implements UiModifier {
    public final NodeKey key;
    public final NodeState nodeState;
    public final NodeHandler handler;

    public HandlerElement(NodeKey key, NodeState nodeState, NodeHandler handler) {
        this.key = key;
        this.nodeState = nodeState;
        this.handler = handler;
    }
}
