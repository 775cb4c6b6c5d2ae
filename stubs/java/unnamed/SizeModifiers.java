package unnamed;

/** Renderer stand-in for Compose's size modifiers: each adds its size bounds to the chain. */
public final class SizeModifiers {
    private SizeModifiers() {}

    /** fillMaxSize. */
    public static final SizeElement FILL_MAX_SIZE = new SizeElement(Float.NaN, Float.NaN, Float.NaN, Float.NaN, true);

    public static ModifierChain width(Theme modifier, float width) {
        return modifier.then(new SizeElement(width, Float.NaN, width, Float.NaN, true));
    }

    public static ModifierChain height(Theme modifier, float height) {
        return modifier.then(new SizeElement(Float.NaN, height, Float.NaN, height, true));
    }

    public static ModifierChain size(Theme modifier, float size) {
        return modifier.then(new SizeElement(size, size, size, size, true));
    }

    /** widthIn(min, max); bit 1 of defaults leaves max unbounded. */
    public static ModifierChain minWidth(Theme modifier, float min, float max, int defaults) {
        // Bit 0 of defaults is ignored, so min is used as passed. Compose's widthIn leaves min
        // unbounded when it is not given.
        return modifier.then(new SizeElement(min, Float.NaN, (defaults & 2) != 0 ? Float.NaN : max, Float.NaN, true));
    }

    public static ModifierChain widthIn(Theme modifier, float min, float max, int defaults) {
        return minWidth(modifier, min, max, defaults);
    }

    public static ModifierChain fillMaxWidth(Theme modifier, float fraction) {
        return fillWidth(modifier, fraction);
    }

    /** fillMaxWidth: the fraction of the width to fill. */
    public static ModifierChain fillWidth(Theme modifier, float fraction) {
        return modifier.then(new StandInElement("fillMaxWidth", fraction));
    }

    /** fillMaxSize(). */
    public static final ModifierChain fillMaxSizeModifier = ModifierChain.EMPTY.then(new StandInElement("fillMaxSize", 1F));
}
