/*
 * get casts a value to the stored Class and throws ClassCastException for a non-null value of
 * another class.
 */
package unnamed;

/** Gets values as one class. */
public final class ClassGetter {
    public final Class type;

    public ClassGetter(Class type) {
        this.type = type;
    }

    public Object get(Object value) {
        return type.cast(value);
    }
}
