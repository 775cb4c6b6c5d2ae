/*
 * A holder whose shared EMPTY instance wraps a fresh Object of its own.
 */
package unnamed;

public final class EmptyValue extends ObjectHolder {
    public static final EmptyValue EMPTY = new EmptyValue(new Object());

    public EmptyValue(Object value) {
        super(value);
    }
}
