package unnamed;

/** A coroutine step's result: a failure is thrown (Kotlin's Result.throwOnFailure). */
public final class ResultThrower {
    private ResultThrower() {}

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
