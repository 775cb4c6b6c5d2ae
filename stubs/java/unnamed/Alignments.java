package unnamed;

/** Renderer stand-in for Compose's Alignment constants. */
public final class Alignments {
    private Alignments() {}

    public static final VerticalAlign top = new VerticalAlign(-1F);
    public static final VerticalAlign centerVertically = new VerticalAlign(0F);
    public static final HorizontalAlign start = new HorizontalAlign(-1F);
    public static final HorizontalAlign centerHorizontally = new HorizontalAlign(0F);
}
