/*
 * Runs as a suspend lambda state machine. create copies the captured context, request and mode
 * onto a new completion, and invoke creates that copy and runs its invokeSuspend. On label 0 each
 * body rethrows any failure carried in the incoming result, sets label to 1, then hands a task to
 * a runner with itself as the continuation. If the runner returns COROUTINE_SUSPENDED that marker
 * is passed up; otherwise the body finishes with Unit. A later resume lands on label 1, which
 * rethrows any failure and returns Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import unnamed.BaseSuspendLambda as SuspendLambda
import unnamed.ResultThrower as CoroutineResults

// One class backs three coroutine bodies; mode selects which one runs.
class WarmupCoroutine(
    private val scope: CoroutineContext,
    private val request: FetchData,
    continuation: Continuation<*>?,
    private val mode: Int,
) : SuspendLambda(2, continuation), Function2<CoroutineScope?, Continuation<Unit>?, Any?> {
    /**
     * Starts at 0 and becomes 1 once a task has been handed off; any other value reaches the
     * illegal-state branch.
     */
    private var label: Int = 0

    /**
     * The value argument is ignored, and each new instance starts at label 0, so every invocation
     * gets its own state machine.
     */
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> =
        WarmupCoroutine(scope, request, completion, mode)

    /**
     * The CoroutineScope argument is dropped, and the work runs against the constructor's context
     * instead.
     */
    override fun invoke(p1: CoroutineScope?, p2: Continuation<Unit>?): Any? =
        (create(p1, p2) as WarmupCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        // Mode 0 goes through ScopeRunner with a ScopeFetchTask, mode 1 goes through ContextRunner
        // with a FetchTask, and any other mode builds a CompositeTask.
        return when (mode) {
            0 -> {
                when (label) {
                    0 -> {
                        CoroutineResults.throwOnFailure(result)
                        // The label is set before the runner is called, so a resume after
                        // suspension enters branch 1 and does not start the task again.
                        label = 1
                        val value = ScopeRunner.runScoped(ScopeFetchTask(scope, request, null, 4), this)
                        // Passing COROUTINE_SUSPENDED up tells the caller that the result will
                        // arrive later through resume.
                        if (value == suspended) suspended else Unit
                    }

                    1 -> {
                        CoroutineResults.throwOnFailure(result)
                        Unit
                    }

                    else -> {
                        // Any label other than 0 or 1 reports an illegal state with this message.
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }

            1 -> {
                when (label) {
                    0 -> {
                        CoroutineResults.throwOnFailure(result)
                        label = 1
                        val value = ContextRunner.runWith(scope, FetchTask(request, null, 1), this)
                        if (value == suspended) suspended else Unit
                    }

                    1 -> {
                        CoroutineResults.throwOnFailure(result)
                        Unit
                    }

                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }

            else -> {
                when (label) {
                    0 -> {
                        CoroutineResults.throwOnFailure(result)
                        label = 1
                        // The request is captured by the supplier, by both callbacks and by the
                        // indexed action. The supplier and the success callback are then wrapped
                        // with fixed indices 5 and 13.
                        val filter = RequestSupplier(request, 0)
                        val success = RequestCallback(request, 0)
                        val mapped = RequestCallback(request, 1)
                        val fromCacheOnly = IndexedAction(18, request)
                        val providerImageUrlOrNull = SizeDefaults.base
                        val limit = WrappedSupplier(5, filter)
                        val vertical = WrappedCallback(13, success)
                        val orientation = IndexedFactory(12)
                        // CompositeTask takes, in order: the factory, the wrapped supplier, the
                        // action, the unwrapped mapped callback and the wrapped success callback.
                        val value = ContextRunner.runWith(
                            scope,
                            CompositeTask(
                                orientation,
                                limit,
                                fromCacheOnly,
                                mapped,
                                vertical,
                                null,
                            ),
                            this,
                        )
                        if (value == suspended) suspended else Unit
                    }

                    1 -> {
                        CoroutineResults.throwOnFailure(result)
                        Unit
                    }

                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
        }
    }
}
