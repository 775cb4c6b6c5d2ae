/*
 * Holds one shared theme key whose factory lambda yields ShapeSet.DEFAULT.
 */
package unnamed;

/** The theme local of the app's shapes. */
public final class ShapeLocals {
    private ShapeLocals() {}

    public static final LocalKey localShapes = new StandInLocal(() -> ShapeSet.DEFAULT);
}
