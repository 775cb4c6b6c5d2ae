/*
 * Wraps one boolean in an object so a lambda can change it and its caller can read the change.
 */
package unnamed;

/** A mutable boolean that a lambda can update for its caller. */
public final class BooleanBox {
    public boolean value;

    public BooleanBox(boolean value) {
        this.value = value;
    }
}
