/*
 * One public field with no accessors; it starts as null.
 */
package unnamed;

/** A mutable reference that a lambda can read or update for its caller. */
public final class ObjectBox {
    public Object element;
}
