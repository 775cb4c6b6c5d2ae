package unnamed;

/** Renderer stand-in for Compose's size modifiers: each adds its size bounds to the chain. */
public final class SizeModifiers {
    private SizeModifiers() {}

    public static ModifierChain width(Theme modifier, float width) {
        return modifier.then(new SizeElement(width, Float.NaN, width, Float.NaN, true));
    }
}
