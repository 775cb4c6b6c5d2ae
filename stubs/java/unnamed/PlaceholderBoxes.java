package unnamed;

/** Renderer stand-in for the placeholder box composable (a shimmering block): shows nothing. */
public final class PlaceholderBoxes {
    private PlaceholderBoxes() {}

    public static void placeholderBox(NoArgCallback color, Theme modifier, DpValue width, DpValue height, ShapeValue shape,
            Composer composer, int changed, int defaults) {}
}
