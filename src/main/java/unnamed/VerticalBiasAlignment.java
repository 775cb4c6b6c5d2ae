/*
 * Positions content of one size inside a larger space along a bias from -1 to 1.
 */
package unnamed;

/** A vertical alignment by bias: -1 top, 0 centre, 1 bottom. */
public class VerticalBiasAlignment {
    public final float bias;

    public VerticalBiasAlignment(float bias) {
        this.bias = bias;
    }

    /** The offset that places something of the given size in the space. */
    public int align(int size, int space) {
        // Size 20 in space 100 gives 0 at bias -1, 40 at bias 0 and 80 at bias 1; a half-pixel
        // result such as 2.5 rounds up, and a size larger than the space gives a negative offset.
        return Math.round((space - size) / 2.0f * (1 + bias));
    }

    @Override
    public boolean equals(Object other) {
        // Float.compare makes NaN equal to itself and tells 0.0 from -0.0, which matches
        // Float.hashCode.
        return other instanceof VerticalBiasAlignment && Float.compare(((VerticalBiasAlignment) other).bias, bias) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(bias);
    }

    @Override
    public String toString() {
        return "Vertical(bias=" + bias + ")";
    }
}
