/*
 * Converts dp to pixels by multiplying by the density, so 4 dp at density 2.5 gives 10 px.
 */
package unnamed;

/** A measure scope's density and layout direction. */
public interface DensityScope {
    float getDensity();

    LayoutDirection getLayoutDirection();

    /** Dp to pixels. */
    default float toPx(float dp) {
        return dp * getDensity();
    }
}
