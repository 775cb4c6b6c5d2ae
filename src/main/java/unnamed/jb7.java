package unnamed;

/** A saved-state handle; a holds its state. */
public final class jb7 {
    public final SavedHandleState a;

    public jb7(SavedHandleState a) {
        this.a = a;
    }
}
