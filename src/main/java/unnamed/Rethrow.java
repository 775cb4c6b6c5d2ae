/*
 * Two helpers that always throw and never return normally.
 */
package unnamed;

/** Throwing helpers for failures met while building or invoking something. */
public final class Rethrow {
    private Rethrow() {}

    /** Throws IllegalArgumentException naming the rejected value after the message. */
    public static void invalidArgument(Object value, String message) {
        // The value is appended with no separator, so "Bad size: " with 5 gives "Bad size: 5".
        throw new IllegalArgumentException(message + value);
    }

    /** Throws the failure unchecked: runtime exceptions and errors as they are, others wrapped. */
    public static void asRuntime(Throwable failure) {
        if (failure instanceof RuntimeException) {
            throw (RuntimeException) failure;
        }
        if (failure instanceof Error) {
            throw (Error) failure;
        }
        // Checked exceptions end here as the cause of a new RuntimeException.
        throw new RuntimeException(failure);
    }
}
