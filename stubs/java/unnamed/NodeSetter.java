package unnamed;

/** Renderer stand-in for a Compose node property setter (ComposeUiNode.SetMeasurePolicy, ...): names the property. */
public class NodeSetter {
    public final String property;

    public NodeSetter(String property) {
        this.property = property;
    }

    @Override
    public String toString() {
        return "set " + property;
    }
}
