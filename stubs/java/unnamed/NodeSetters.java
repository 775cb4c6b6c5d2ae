package unnamed;

/** Renderer stand-in for ComposeUiNode's constructor and setters. */
public final class NodeSetters {
    private NodeSetters() {}

    /** Makes a node; the stand-in composer builds no tree, so this is a bare placeholder node. */
    public static final NodeFactory constructor = Object::new;
    public static final NodeSetter setMeasurePolicy = new NodeSetter("measurePolicy");
    public static final NodeSetter setLocalMap = new NodeSetter("compositionLocalMap");
    public static final NodeSetter setCompositeKeyHash = new NodeSetter("compositeKeyHash");
    public static final NodeSetter setModifier = new NodeSetter("modifier");
    public static final UpdateAction applyKeyHash = UpdateAction.APPLY_KEY_HASH;
}
