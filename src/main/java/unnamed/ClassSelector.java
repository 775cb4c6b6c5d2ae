/*
 * matches tests a value with isInstance against the stored Class, so null never matches and
 * subclasses do.
 */
package unnamed;

/** Selects values of one class. */
public final class ClassSelector {
    public final Class type;

    public ClassSelector(Class type) {
        this.type = type;
    }

    public boolean matches(Object value) {
        return type.isInstance(value);
    }
}
