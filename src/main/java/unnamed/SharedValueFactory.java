/*
 * A factory with no state: every create() call returns a new LayoutDensity, typed as SharedValue.
 */
package unnamed;

/** Makes the layout tree's default density: 1 pixel per dp, font scale 1. */
public final class SharedValueFactory {
    private SharedValueFactory() {}

    public static SharedValue create() {
        return new LayoutDensity(1.0f, 1.0f);
    }
}
