package unnamed;

/** Renderer stand-in for Compose's Alignment constants. */
public final class Alignments {
    private Alignments() {}

    public static final VerticalBiasAlignment top = new VerticalBiasAlignment(-1F);
    public static final VerticalBiasAlignment centerVertically = new VerticalBiasAlignment(0F);
    public static final HorizontalAlign start = new HorizontalAlign(-1F);
    public static final HorizontalAlign centerHorizontally = new HorizontalAlign(0F);
    public static final HorizontalAlign startHorizontally = start;
    public static final BoxAlign topCenter = new BoxAlign(0F, -1F);
    public static final BoxAlign center = new BoxAlign(0F, 0F);
}
