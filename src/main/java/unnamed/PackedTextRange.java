/*
 * A value wrapper around one long that holds two int offsets. Its static helpers work on the raw
 * long, so callers can skip allocating the wrapper. The two offsets may come in either order, and
 * each helper says whether order matters.
 */
package unnamed;

// Packs the first offset in the high 32 bits and the second offset in the low 32 bits.
public final class PackedTextRange {
    public static final int EMPTY_OFFSET;
    public static final long ZERO;
    public final long packedValue;

    static {
        EMPTY_OFFSET = 0;
        ZERO = RangePacking.pack(0, 0);
    }

    public PackedTextRange(long packedValue) {
        this.packedValue = packedValue;
    }

    /**
     * Only PackedTextRange instances can match, so a boxed Long with the same bits is not equal.
     */
    public static boolean isEqual(long j, Object obj) {
        if (!(obj instanceof PackedTextRange)) {
            return false;
        }
        return j == ((PackedTextRange) obj).packedValue;
    }

    public static final boolean equalsPacked(long first, long second) {
        return first == second;
    }

    public static final boolean isCollapsed(long j) {
        // The low half is masked and then cast, so it comes back as a signed int: a low half of
        // 0xFFFFFFFF reads as -1.
        return (int) (j >> 32) == (int) (j & 0xffffffffL);
    }

    /**
     * Length does not depend on order: offsets (7, 3) and (3, 7) both give 7 - 3 = 4.
     */
    public static final int length(long j) {
        return maxOffset(j) - minOffset(j);
    }

    public static final int maxOffset(long j) {
        return Math.max((int) (j >> 32), (int) (j & 0xffffffffL));
    }

    public static final int minOffset(long j) {
        return Math.min((int) (j >> 32), (int) (j & 0xffffffffL));
    }

    /**
     * Reversed means the high-half offset is larger than the low-half one, as in (7, 3). A
     * collapsed range is never reversed.
     */
    public static final boolean isReversed(long j) {
        return (int) (j >> 32) > (int) (j & 0xffffffffL);
    }

    public static String asString(long j) {
        return StringHelpers.appendAndClose(new StringBuilder("TextRange(").append((int) (j >> 32)).append(", "), (int) (j & 0xffffffffL), ')');
    }

    @Override
    public final boolean equals(Object obj) {
        return isEqual(this.packedValue, obj);
    }

    @Override
    public final int hashCode() {
        long j = this.packedValue;
        // Folds the high 32 bits into the low 32, the same result as Long.hashCode, so equal
        // packed values hash equally.
        return (int) (j ^ j >>> 32);
    }

    @Override
    public final String toString() {
        return asString(this.packedValue);
    }
}
