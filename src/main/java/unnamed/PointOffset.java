/*
 * Packs two floats into one long by their raw bits and does addition, equality, hashing and
 * formatting on that long. A PointOffset object wraps one packed value, and its equals, hashCode
 * and toString delegate to the static helpers.
 */
package unnamed;

/**
 * A 2D offset in pixels, packed as two float bit patterns: x in the high 32 bits, y in the low 32
 * (Compose's Offset). The static helpers work on the packed value.
 */
public class PointOffset {
    public final long packed;

    public PointOffset(long packed) {
        this.packed = packed;
    }

    public static float x(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float y(long packed) {
        return Float.intBitsToFloat((int) packed);
    }

    public static long of(float x, float y) {
        // The y bits are masked because widening an int to long sign-extends it. Without the mask,
        // a negative y would set all 32 high bits and wipe out x.
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    public static long plus(long first, long second) {
        return of(x(first) + x(second), y(first) + y(second));
    }

    public static boolean areEqual(long first, long second) {
        // This compares raw bits, so 0.0 and -0.0 differ, while NaNs with identical bits are
        // equal.
        return first == second;
    }

    public static int hash(long packed) {
        return Long.hashCode(packed);
    }

    public static String format(long packed) {
        // Locale.ROOT keeps the decimal point a dot in every locale, so of(3f, 0.5f) formats as
        // Offset(3.0, 0.5).
        return String.format(java.util.Locale.ROOT, "Offset(%.1f, %.1f)", x(packed), y(packed));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PointOffset && ((PointOffset) other).packed == packed;
    }

    @Override
    public int hashCode() {
        return hash(packed);
    }

    @Override
    public String toString() {
        return format(packed);
    }
}
