package unnamed;

/** Renderer stand-in for Compose's Icon: shows nothing (the running screens use real Compose). */
public final class IconComposables {
    private IconComposables() {}

    public static void icon(ImagePainter painter, String contentDescription, Theme modifier, long tint,
            Composer composer, int changed, int defaults) {}
}
