/*
 * Holds one result object as given; nothing here checks which kind it is.
 */
package unnamed;

/** Kotlin's Result as a box: the value, or a ResultFailure holding the exception. */
public final class ResultValue {
    public final Object value;

    public ResultValue(Object value) {
        this.value = value;
    }
}
