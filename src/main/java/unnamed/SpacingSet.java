/*
 * Holds four spacing steps as final floats, named from small to extraLarge; the constructor takes
 * them in that order and does not check that they grow.
 */
package unnamed;

/** The app's spacing steps, in dp. */
public class SpacingSet {
    public final float small;
    public final float medium;
    public final float large;
    public final float extraLarge;

    public SpacingSet(float small, float medium, float large, float extraLarge) {
        this.small = small;
        this.medium = medium;
        this.large = large;
        this.extraLarge = extraLarge;
    }
}
