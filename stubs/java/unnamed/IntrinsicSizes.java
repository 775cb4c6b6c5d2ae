package unnamed;

/** Renderer stand-in for Compose's height(IntrinsicSize) modifier. */
public final class IntrinsicSizes {
    private IntrinsicSizes() {}

    public static ModifierChain heightIntrinsic(Theme modifier, IntrinsicKind kind) {
        // Only records the request in the chain, and nothing measures it. Compose would size the
        // node to its children's intrinsic height.
        return modifier.then(new StandInElement("height", kind));
    }
}
