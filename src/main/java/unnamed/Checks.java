/*
 * Static guards that either return their argument unchanged or throw. Argument checks throw
 * IllegalArgumentException, state checks throw IllegalStateException, and null checks throw
 * NullPointerException. noWhenBranchMatched throws Kotlin's NoWhenBranchMatchedException. The fail
 * and reject methods throw on every call, so a caller places them where control must not continue.
 * The class holds no state.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Precondition checks that throw when a condition does not hold. */
public final class Checks {
    /**
     * Private, so the class is never instantiated and every member is reached statically.
     */
    private Checks() {
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /** Throws IllegalArgumentException with the message when the condition does not hold. */
    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    /**
     * Returns the value itself, so a caller can check and assign in one expression.
     */
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static String checkNotEmpty(String value, String message) {
        // Null is tested first, so isEmpty is never called on null, and both cases throw with the
        // same message.
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }

    public static String checkNotEmpty(String value) {
        return checkNotEmpty(value, "Given String is empty or null");
    }

    public static <T> T requireNonNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void failState(String message) {
        throw new IllegalStateException(message);
    }

    public static void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void rejectArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
