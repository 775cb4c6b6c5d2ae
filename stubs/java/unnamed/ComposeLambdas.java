package unnamed;

/** Renderer stand-in for Compose's composableLambda and the shimmer it remembers. */
public final class ComposeLambdas {
    private ComposeLambdas() {}

    /** With no slot table there is no recomposition to track, so the block is its own lambda. */
    public static Object composableLambda(int key, Object block, Composer composer) {
        return block;
    }

    public static ShimmerState rememberShimmer(Composer composer) {
        ComposerImpl state = (ComposerImpl) composer;
        Object remembered = state.rememberedValue();
        if (remembered == ComposerSlots.EMPTY) {
            remembered = new ShimmerState(ShimmerState.BASE_COLOR);
            state.updateRememberedValue(remembered);
        }
        return (ShimmerState) remembered;
    }
}
