/*
 * A single instanceof test tells compiled suspend lambdas, which extend BaseContinuationImpl,
 * apart from any other object implementing a suspend function type.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

/** Checks on function objects. */
public final class FunctionChecks {
    private FunctionChecks() {}

    /**
     * Whether a suspend block can be invoked directly with a continuation: it is a compiled
     * suspend lambda (Kotlin's BaseContinuationImpl), not some other function object.
     */
    public static boolean isDirectInvocable(Object block) {
        return block instanceof BaseContinuationImpl;
    }
}
