package unnamed;

/** Renderer stand-in for ComposeUiNode's constructor and setters under their short names; see NodeSetters. */
public final class o21 {
    private o21() {}

    /** Makes a node; the stand-in composer builds no tree, so this is a bare placeholder node. */
    public static final v31 b = Object::new;
    public static final x e = new x("measurePolicy");
    public static final x d = new x("compositionLocalMap");
    public static final x f = new x("compositeKeyHash");
    public static final x c = new x("modifier");
    public static final se g = se.APPLY_KEY_HASH;
}
