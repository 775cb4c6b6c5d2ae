package unnamed;

/** Renderer stand-in for ComposeUiNode's constructor and setters, under the names the decompiled code uses (see o21). */
public final class NodeSetters {
    private NodeSetters() {}

    public static final NodeFactory constructor = o21.b;
    public static final NodeSetter setMeasurePolicy = o21.e;
    public static final NodeSetter setLocalMap = o21.d;
    public static final NodeSetter setCompositeKeyHash = o21.f;
    public static final NodeSetter setModifier = o21.c;
    public static final se applyKeyHash = o21.g;
    public static final NodeSetter setLocals = o21.d;
    public static final NodeFactory CONSTRUCTOR = constructor;
    public static final NodeSetter SET_POLICY = setMeasurePolicy;
    public static final NodeSetter SET_LOCALS = setLocals;
    public static final NodeSetter SET_KEY = setCompositeKeyHash;
    public static final se APPLY_KEY = applyKeyHash;
    public static final NodeSetter SET_MODIFIER = setModifier;
    public static final se applyOnAttach = o21.g;
}
