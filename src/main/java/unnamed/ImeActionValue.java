/*
 * Wraps one IME action code as a final int.
 */
package unnamed;

/** A keyboard's IME action (Compose's ImeAction), such as 6 for done. */
public final class ImeActionValue {
    public final int value;

    public ImeActionValue(int value) {
        this.value = value;
    }
}
