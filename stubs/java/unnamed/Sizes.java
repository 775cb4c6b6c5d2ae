package unnamed;

/** Renderer stand-in for Compose's size modifiers: each adds its bounds to the chain (NaN: unbounded). */
public final class Sizes {
    private Sizes() {}

    public static ModifierChain fillWidth(Theme modifier, float fraction) {
        return modifier.then(new StandInElement("fillMaxWidth", fraction));
    }

    public static ModifierChain height(Theme modifier, float height) {
        return modifier.then(new SizeElement(Float.NaN, height, Float.NaN, height, true));
    }

    public static ModifierChain heightRange(Theme modifier, float minHeight, float maxHeight) {
        return modifier.then(new SizeElement(Float.NaN, minHeight, Float.NaN, maxHeight, true));
    }
}
