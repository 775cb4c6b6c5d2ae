package unnamed;

/** Renderer stand-in for a placeholder shimmer: the colour placeholders show (packed Compose colour); it does not animate. */
public final class ShimmerState {
    /** Light grey, opaque. */
    public static final long BASE_COLOR = 0xFFE0E0E0L << 32;

    public final long color;

    public ShimmerState(long color) {
        this.color = color;
    }
}
