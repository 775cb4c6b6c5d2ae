package unnamed;

/** Range arithmetic. */
public final class RangeMath {
    private RangeMath() {}

    /** The value held within [min, max]. */
    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }
}
