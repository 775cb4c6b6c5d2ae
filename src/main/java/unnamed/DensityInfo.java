/*
 * A read-only pair of floats that implementations supply; nothing here computes them.
 */
package unnamed;

/** Screen density: pixels per dp, and the font scale. */
public interface DensityInfo {
    float getDensity();

    float getFontScale();
}
