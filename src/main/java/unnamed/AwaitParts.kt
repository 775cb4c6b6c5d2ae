/*
 * Bridges a finished Play services task to a suspended coroutine: the listener reads the task once
 * and resumes the waiting continuation in exactly one of three ways.
 */
package unnamed

/*
 * Awaiting a Play services task from a coroutine (kotlinx-coroutines-play-services' Task.await), as
 * ComposeUtils.awaitTask does it, handed on to kotlinx's cancellable continuation.
 */

/** Resumes the continuation when the task completes: with its failure, by cancelling, or with its result. */
class AwaitCompletionListener(private val continuation: CancellableWaiter) : TaskCompleteListener {
    override fun onComplete(task: PlayServicesTask) {
        val failure = task.getException()
        // The failure is checked before cancellation, so a task that has an exception resumes with
        // it even if canceled is also set; the result is read only when neither holds.
        when {
            failure != null -> continuation.resumeWith(Result.failure<Any?>(failure))
            task.canceled -> continuation.cancel(null)
            else -> continuation.resumeWith(Result.success(task.getResult()))
        }
    }
}
