/*
 * Static helpers that each throw one of the program's usual exceptions, with its own type or
 * message shape. Two helpers do not throw: createFailure wraps an exception as a failed
 * kotlin.Result value, and newException returns its exception for the caller to throw.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.reflect.KClass;

/** Raises the failures that the program reports (and wraps a caught one as a failed result). */
public final class Failures {
    private Failures() {
    }

    /** A required view or value is missing. */
    public static void reportMissing(String message) {
        throw new NullPointerException(message);
    }

    /** Wraps a caught exception as the value of a failed kotlin.Result. */
    public static Object createFailure(Throwable exception) {
        // Returns the failure object that a Result holds, not a Result, for callers that store
        // Result values boxed.
        return ResultKt.createFailure(exception);
    }

    public static void fail() {
        throw new IllegalArgumentException();
    }

    public static void failWithDetails(StringBuilder message, String separator, KClass<?> type) {
        // Appends to the caller's own builder, so the builder is changed. Message "bad" with
        // separator ": " gives "bad: " followed by the type's toString.
        throw new IllegalArgumentException(message.append(separator).append(type).toString());
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void illegalArgument(Object value, String prefix) {
        // The prefix comes first: value 5 with the prefix "bad index " gives "bad index 5".
        throw new IllegalArgumentException(prefix + value);
    }

    /** The exception for a state that must not be reached, for the caller to throw. */
    public static IllegalStateException newException(String message) {
        return new IllegalStateException(message);
    }
}
