/*
 * Wraps a vertical bias alignment as a cross axis alignment, delegating each offset to the wrapped
 * alignment.
 */
package unnamed;

/**
 * Cross axis alignment that places layout children using a vertical alignment.
 */
public final class VerticalAlignment extends CrossAxisAlignment {
    public final VerticalBiasAlignment alignment;

    public VerticalAlignment(VerticalBiasAlignment alignment) {
        this.alignment = alignment;
    }

    @Override
    public final int align(int size, int space, LayoutDirection layoutDirection) {
        // Passes space before size, reversing this method's parameter order; layout direction is
        // ignored.
        return alignment.align(space, size);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VerticalAlignment)) {
            return false;
        }
        VerticalAlignment other = (VerticalAlignment) o;
        if (!ObjectChecks.areEqual(alignment, other.alignment)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes only the bit pattern of the wrapped alignment's bias.
        return Float.floatToIntBits(alignment.bias);
    }

    @Override
    public final String toString() {
        return "VerticalCrossAxisAlignment(vertical=" + alignment + ")";
    }
}
