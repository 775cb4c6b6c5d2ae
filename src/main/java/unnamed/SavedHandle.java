package unnamed;

/** A saved-state handle; a holds its state. */
public final class SavedHandle {
    public final SavedHandleState a;

    public SavedHandle(SavedHandleState a) {
        this.a = a;
    }
}
