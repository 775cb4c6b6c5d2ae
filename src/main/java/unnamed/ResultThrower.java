/*
 * Static forwarders to Kotlin's ResultKt. throwOnFailure throws the exception of a failure-shaped
 * result and returns otherwise, and failure builds such a result.
 */
package unnamed;

/** A coroutine step's result: a failure is thrown (Kotlin's Result.throwOnFailure). */
public final class ResultThrower {
    private ResultThrower() {}

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** A failed step's result, as a coroutine step receives it. */
    public static Object failure(Throwable error) {
        return kotlin.ResultKt.createFailure(error);
    }
}
