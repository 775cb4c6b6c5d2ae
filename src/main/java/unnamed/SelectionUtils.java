/*
 * Answers whether a selection handle may be drawn, which requires the field's state and its text
 * layout to exist.
 */
package unnamed;

/** Selection handle checks. */
public final class SelectionUtils {
    private SelectionUtils() {}

    /** A handle can show once the field's text is laid out. */
    public static boolean canShowHandle(SelectionStateManager manager, boolean isStartHandle) {
        return manager.textFieldState != null && manager.textFieldState.getLayoutResult() != null;
    }
}
