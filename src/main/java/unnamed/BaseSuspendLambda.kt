/*
 * Drives a coroutine one step at a time. resumeWith unpacks a Result into the raw form
 * invokeSuspend expects, runs one step, and sends a finished outcome or a thrown error on to the
 * completion. The completion must be non-null by then, and context is read from it as well.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * A suspending lambda's state machine (Kotlin's SuspendLambda contract) for subclasses written in
 * Kotlin, which cannot extend Kotlin's own: each resume runs the next step with the raw result (a
 * value, or a failure that ResultThrower.throwOnFailure throws), and a finished step resumes the
 * completion with its outcome.
 */
abstract class BaseSuspendLambda(private val arity: Int, private val completion: Continuation<*>?) : Continuation<Any?> {
    /** A fresh copy of this block that will resume [completion], with [value] as its argument. */
    abstract fun create(value: Any?, completion: Continuation<*>?): Continuation<*>

    /** Runs the next step: its result, or COROUTINE_SUSPENDED. */
    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext get() = completion!!.context

    @Suppress("UNCHECKED_CAST")
    override fun resumeWith(result: Result<Any?>) {
        val completion = completion as Continuation<Any?>?
        val outcome = try {
            // A failure is wrapped by ResultThrower.failure so that invokeSuspend receives it in
            // the same parameter as a value; a success passes its value itself.
            invokeSuspend(result.exceptionOrNull()?.let { ResultThrower.failure(it) } ?: result.getOrNull())
        } catch (error: Throwable) {
            // An exception thrown by the step ends the coroutine: the completion resumes with that
            // failure and nothing else runs.
            completion!!.resumeWith(Result.failure(error))
            return
        }
        // When the step suspended, whatever resumes it later calls resumeWith again, so the
        // completion is not touched now.
        if (outcome !== COROUTINE_SUSPENDED) completion!!.resumeWith(Result.success(outcome))
    }
}
