package unnamed;

/** Renderer stand-in for Compose's painterResource: a painter for the drawable (nothing is drawn here). */
public final class PainterResources {
    private PainterResources() {}

    /**
     * No resource is looked up, so any id gives a painter; Compose's painterResource loads the
     * drawable and fails for a missing id.
     */
    public static ImagePainter painterResource(int resId, int changed, Composer composer) {
        return new ImagePainter(resId);
    }
}
