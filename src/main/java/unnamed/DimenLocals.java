/*
 * Holds one theme local whose default factory yields Dimens.DEFAULT.
 */
package unnamed;

/** The theme local of the app's dimensions. */
public final class DimenLocals {
    private DimenLocals() {}

    public static final LocalKey localDimens = new StandInLocal(() -> Dimens.DEFAULT);
}
