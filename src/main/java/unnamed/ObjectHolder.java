/*
 * The value may be null. The field is final, so the holder never changes what it refers to.
 */
package unnamed;

/** Holds one value, fixed at construction. */
public class ObjectHolder {
    public final Object value;

    public ObjectHolder(Object value) {
        this.value = value;
    }
}
