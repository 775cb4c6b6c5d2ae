package unnamed;

import java.util.Objects;

/** Small helpers of the decompiled UI: equality and the theme's current spacing and shapes. */
public final class UiSupport {
    private UiSupport() {}

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static SpacingSet spacing(Composer composer) {
        return (SpacingSet) ((ComposerImpl) composer).consume(DimenLocals.localDimens);
    }

    public static ShapeSet shapes(Composer composer) {
        return (ShapeSet) ((ComposerImpl) composer).consume(ShapeLocals.localShapes);
    }
}
