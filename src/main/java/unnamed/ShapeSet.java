/*
 * An immutable bundle of seven ShapeValues that callers read by role, with DEFAULT as the one
 * preset instance.
 */
package unnamed;

/** The app's shapes: the size steps, the shapes of placeholders, rows and buttons. */
public final class ShapeSet {
    public static final ShapeSet DEFAULT = new ShapeSet(new ShapeValue(8F, false), new ShapeValue(12F, false),
            new ShapeValue(16F, false), new ShapeValue(50F, true), new ShapeValue(4F, false), new ShapeValue(12F, false),
            new ShapeValue(50F, true));

    public final ShapeValue smallShape;
    public final ShapeValue mediumShape;
    public final ShapeValue largeShape;
    public final ShapeValue avatarShape;
    public final ShapeValue lineShape;
    public final ShapeValue rowShape;
    public final ShapeValue buttonShape;

    /**
     * Stores each argument as given, with no null check or copy.
     */
    public ShapeSet(ShapeValue smallShape, ShapeValue mediumShape, ShapeValue largeShape, ShapeValue avatarShape,
            ShapeValue lineShape, ShapeValue rowShape, ShapeValue buttonShape) {
        this.smallShape = smallShape;
        this.mediumShape = mediumShape;
        this.largeShape = largeShape;
        this.avatarShape = avatarShape;
        this.lineShape = lineShape;
        this.rowShape = rowShape;
        this.buttonShape = buttonShape;
    }
}
