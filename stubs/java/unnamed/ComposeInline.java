package unnamed;

/**
 * Renderer stand-in for Compose's inlined node setup: sets the key hash on the current node and
 * runs the attach action. The stand-in composer builds no nodes, so there is nothing to apply.
 */
public final class ComposeInline {
    private ComposeInline() {}

    public static void setHashAndApply(int keyHash, Composer composer, NodeSetter setter, Composer actionComposer, se action) {}
}
