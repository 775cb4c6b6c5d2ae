package unnamed;

/** Renderer stand-in for Compose's Surface: shows nothing (the running screens use real Compose). */
public final class Surfaces {
    private Surfaces() {}

    public static void surface(Theme modifier, ShapeValue shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, Object content, Composer composer, int changed, int defaults) {}
}
