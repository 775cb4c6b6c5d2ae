package unnamed;

/** Renderer stand-in for Compose's vertical Arrangement constants (children packed at the top: no gap). */
public final class VerticalArrangements {
    private VerticalArrangements() {}

    public static final SpacedArrangement top = new SpacedArrangement(0F, false, null);
}
