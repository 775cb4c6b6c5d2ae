/*
 * Holds an immutable density and font scale and exposes them through both DensityInfo and
 * SharedValue.
 */
package unnamed;

/** A fixed density: pixels per dp and font scale. */
public final class LayoutDensity implements SharedValue, DensityInfo {
    public final float density;
    public final float fontScale;

    public LayoutDensity(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override
    public float getDensity() {
        return density;
    }

    /** Pixels for a length in dp. */
    public float toPx(float dp) {
        // Example: 16 dp at density 2.5 gives 40 px; font scale plays no part in this conversion.
        return dp * density;
    }

    @Override
    public float getFontScale() {
        return fontScale;
    }
}
