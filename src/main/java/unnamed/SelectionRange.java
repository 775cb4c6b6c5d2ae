/*
 * Boxes a packed range so that it can be null or kept in a field, and compares by value.
 */
package unnamed;

/** A text selection as a boxed PackedTextRange value (start high 32 bits, end low 32 bits). */
public final class SelectionRange {
    public final long packed;

    public SelectionRange(long packed) {
        this.packed = packed;
    }

    /** Whether the range equals the boxed one (false for null). */
    public static boolean sameAs(long packed, SelectionRange range) {
        // Compares a raw packed range with a boxed one without boxing the raw one.
        return range != null && range.packed == packed;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SelectionRange && ((SelectionRange) other).packed == packed;
    }

    @Override
    public int hashCode() {
        // Equal packed values give equal hashes, which matches equals.
        return Long.hashCode(packed);
    }

    @Override
    public String toString() {
        // Prints through PackedTextRange, so the range reads as a range rather than a raw long.
        return PackedTextRange.asString(packed);
    }
}
