package unnamed;

/**
 * Renderer stand-in for Compose's padding modifiers, in dp. The int argument of the two-form
 * helpers marks the sides left at their default 0 (bit 0: start/horizontal, 1: top/vertical,
 * 2: end, 3: bottom), as the callers pass it.
 */
public final class Paddings {
    private Paddings() {}

    /**
     * Negative values pass through here, whereas Compose's padding requires every side to be
     * non-negative.
     */
    public static ModifierChain padding(Theme modifier, float all) {
        return modifier.then(new StandInElement("padding", all, all, all, all));
    }

    public static ModifierChain paddingEach(Theme modifier, float start, float top, float end, float bottom, int defaults) {
        return modifier.then(new StandInElement("padding", (defaults & 1) != 0 ? 0F : start, (defaults & 2) != 0 ? 0F : top,
                (defaults & 4) != 0 ? 0F : end, (defaults & 8) != 0 ? 0F : bottom));
    }

    public static ModifierChain paddingSymmetric(Theme modifier, float horizontal, float vertical, int defaults) {
        float h = (defaults & 1) != 0 ? 0F : horizontal;
        float v = (defaults & 2) != 0 ? 0F : vertical;
        return modifier.then(new StandInElement("padding", h, v, h, v));
    }
}
