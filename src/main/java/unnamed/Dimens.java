/*
 * Fixes the default spacing steps at 8, 12, 16 and 24 dp and passes them in that order to
 * SpacingSet.
 */
package unnamed;

/** The app's dimensions as the theme local provides them (its spacing steps, in dp). */
public final class Dimens extends SpacingSet {
    public static final Dimens DEFAULT = new Dimens(8F, 12F, 16F, 24F);

    public Dimens(float small, float medium, float large, float extraLarge) {
        super(small, medium, large, extraLarge);
    }
}
