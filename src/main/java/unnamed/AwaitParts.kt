package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import java.util.concurrent.Executor

/*
 * Awaiting a Play services task from a coroutine (kotlinx-coroutines-play-services' Task.await)
 * under the short names ComposeUtils.awaitTask uses, handed on to kotlinx's cancellable continuation.
 */

/** A continuation under its short name. */
interface yu3 : Continuation<Any?>

/** The continuation as its dispatcher intercepts it. */
object kla {
    @JvmStatic fun w(continuation: yu3): Continuation<Any?> = continuation.intercepted()
}

/** The executor that runs completion listeners on the completing thread. */
object ay1 {
    @JvmField val d: Executor = DirectExecutorImpl.INSTANCE
}

/** Resumes the continuation when the task completes: with its failure, by cancelling, or with its result. */
class vc4(private val continuation: CancellableWaiter) : TaskCompleteListener {
    override fun onComplete(task: PlayServicesTask) {
        val failure = task.h()
        when {
            failure != null -> continuation.resumeWith(Result.failure<Any?>(failure))
            task.d -> continuation.cancel(null)
            else -> continuation.resumeWith(Result.success(task.i()))
        }
    }
}
