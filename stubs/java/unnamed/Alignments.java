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
    public static final BoxAlign CENTER = center;
    public static final HorizontalAlign START = start;
    public static final HorizontalAlign CENTER_HORIZONTALLY = centerHorizontally;
    public static final VerticalAlignment CENTER_VERTICALLY = new VerticalAlignment(centerVertically);
    // The live-event card: its column and teams centred, the time at the top end, the title at the bottom.
    public static final HorizontalAlign COLUMN_ALIGNMENT = centerHorizontally;
    public static final HorizontalAlign TEAM_ALIGNMENT = centerHorizontally;
    public static final HorizontalAlign ICON_ALIGNMENT = centerHorizontally;
    public static final BoxAlign TIME_ALIGNMENT = new BoxAlign(1F, -1F);
    public static final BoxAlign TITLE_ALIGNMENT = new BoxAlign(0F, 1F);
}
