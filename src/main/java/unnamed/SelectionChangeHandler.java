/*
 * Carries one haptic type to updateSelection, which plays it only when a touch changes the
 * selection.
 */
package unnamed;

/** The haptic feedback type (0 long press, 9 text handle move) given when a touch changes the selection. */
public final class SelectionChangeHandler {
    public final int hapticType;

    public SelectionChangeHandler(int hapticType) {
        this.hapticType = hapticType;
    }
}
