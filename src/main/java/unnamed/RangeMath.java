/*
 * Provides clamp, which bounds an int by taking the larger of min and the smaller of value and
 * max.
 */
package unnamed;

/** Range arithmetic. */
public final class RangeMath {
    /** The player screen in its other layout (renderer stand-in: shows nothing). */
    public static void render(PlayerScreenState state, OneArgFunction callback, Composer composer, int changed) {
    }

    private RangeMath() {}

    /** The value held within [min, max]. */
    public static int clamp(int value, int min, int max) {
        // When min exceeds max, the result is min. For example, clamp(5, 10, 0) is max(10, min(5,
        // 0)) = 10.
        return Math.max(min, Math.min(value, max));
    }
}
