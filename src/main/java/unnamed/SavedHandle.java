/*
 * Holds one SavedHandleState reference, fixed at construction.
 */
package unnamed;

/** A saved-state handle and its state. */
public final class SavedHandle {
    public final SavedHandleState state;

    public SavedHandle(SavedHandleState state) {
        this.state = state;
    }
}
