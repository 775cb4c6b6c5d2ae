/*
 * spacing and shapes read composition locals through ComposerImpl.consume, and lerp delegates to
 * Interpolation.
 */
package unnamed;

/** Small helpers of the UI: interpolation, the theme's current spacing and shapes, and the two-pane stand-in. */
public final class UiSupport {
    private UiSupport() {}

    public static SpacingSet spacing(Composer composer) {
        // The cast throws ClassCastException for any Composer that is not a ComposerImpl, and the
        // consumed value must be a SpacingSet.
        return (SpacingSet) ((ComposerImpl) composer).consume(DimenLocals.localDimens);
    }

    public static ShapeSet shapes(Composer composer) {
        // Same rule as spacing: a ComposerImpl is required, and the local must hold a ShapeSet.
        return (ShapeSet) ((ComposerImpl) composer).consume(ShapeLocals.localShapes);
    }

    /** The value the fraction of the way from start to stop. */
    public static float lerp(float start, float stop, float fraction) {
        return Interpolation.lerp(start, stop, fraction);
    }

    /** Renderer stand-in for a two-pane layout (list and detail): shows nothing. */
    public static void twoPane(Object first, Object second, Object modifier, Object strategy, float spacing, Composer composer, int changed) {}
}
