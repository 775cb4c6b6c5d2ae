/*
 * Acts as a density-aware coroutine handle tied to one InputNode. Its unit conversions forward to
 * that node, and its Continuation side lets a caller park on pendingContinuation and later
 * completes resultContinuation. runOnDispatcher records a dispatch policy and parks the caller.
 * delayThenInvoke runs a block while a TimeoutTask, launched in the node's scope, runs alongside
 * it, and delayAndInvoke turns that timeout into null. Completion through resumeWith detaches this
 * object from the parent's handlers before passing the result on.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class DensityScopeCoroutine(val parent: InputNode, val resultContinuation: SuspendedCall) :
    DensityConverter,
    Continuation<Any?> {

    /**
     * Same object as parent, and every conversion below reads scale and font scale from it, so
     * results follow the node's current density.
     */
    val density: InputNode = parent

    override fun toSp(value: Float): Long {
        return density.toSp(value)
    }

    override fun intPxToDp(value: Int): Float {
        return density.intPxToDp(value)
    }

    override fun pxToDp(value: Float): Float {
        // Divides by the density scale, e.g. 30 px at scale 3.0 gives 10 dp; dpToPx below does the
        // inverse multiplication.
        return value / density.scaleFactor()
    }

    override fun fontScale(): Float {
        return density.fontScale()
    }

    override fun dpToPx(value: Float): Float {
        val density = density.scaleFactor()
        return density * value
    }

    override fun scaleFactor(): Float {
        return density.scaleFactor()
    }

    /**
     * Each runOnDispatcher call overwrites this before suspending, so it holds the pass the most
     * recent waiter asked for.
     */
    var dispatchPolicy: DispatchPass = DispatchPass.Main

    /**
     * Holds the latest parked caller and is replaced by each runOnDispatcher call; delayThenInvoke
     * fails it with a timeout when given a non-positive delay.
     */
    var pendingContinuation: SuspendedCall? = null

    /**
     * There is no dispatcher or job here; resumeWith does not dispatch and forwards straight to
     * resultContinuation.
     */
    override val context: CoroutineContext = EmptyCoroutineContext

    // Suspends until the pending continuation is resumed.
    suspend fun runOnDispatcher(dispatchPolicy: DispatchPass): Any? {
        // The continuation is intercepted before wrapping, so a later resume goes through the
        // caller's dispatcher. getResult's value is returned from the block, and that value
        // decides whether the caller suspends or gets a result at once.
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            this@DensityScopeCoroutine.dispatchPolicy = dispatchPolicy
            val c = SuspendedCall(1, continuation.intercepted())
            c.initCancellability()
            pendingContinuation = c
            c.getResult()
        }
    }

    // Half of the amount by which the minimum touch target exceeds the node size, per axis.
    fun currentOffset(): Long {
        val parent = this.parent
        val touchSize = DensityDefaults.dpSizeToSize(NodeUtils.requireLayoutNode(parent).viewConfiguration.minimumTouchTargetSize(), parent)
        val boundsSize = parent.boundsSize
        // Width: the touch size holds raw float bits in its high half, while the bounds size holds
        // an int there. E.g. touch 48.0 and bounds 40 give (48 - 40) / 2 = 4.0, and bounds 60 give
        // max(0, -12) / 2 = 0.
        val horizontal = Math.max(0.0f, Float.fromBits((touchSize shr 32).toInt()) - (boundsSize shr 32).toInt()) / 2.0f
        val vertical = Math.max(0.0f, Float.fromBits((touchSize and 0xffffffffL).toInt()) - (boundsSize and 0xffffffffL).toInt()) / 2.0f
        // Packs both floats as raw bits, horizontal in the high 32 bits and vertical in the low
        // 32; the mask keeps sign extension of the vertical bits from overwriting the high half.
        return (horizontal.toRawBits().toLong() shl 32) or (vertical.toRawBits().toLong() and 0xffffffffL)
    }

    fun viewConfiguration(): ViewConfig = NodeUtils.requireLayoutNode(parent).viewConfiguration

    override fun roundDpToPx(value: Float): Int = DensityDefaults.roundDpToPx(density, value)

    suspend fun delayThenInvoke(
        delayMillis: Long,
        block: suspend DensityScopeCoroutine.() -> Any?
    ): Any? {

        // A non-positive delay fails the parked caller at once with an EventTimeoutException
        // carrying that delay, and the block below still runs.
        if (delayMillis <= 0L) {
            pendingContinuation?.let {
                it.resumeWith(
                    Result.failure(EventTimeoutException(delayMillis))
                )
            }
        }

        // Starts the timeout in the node's coroutine scope next to the block; the job is kept so
        // it can be stopped when the block ends.
        val job =
            CommonFunctions.launch(parent.coroutineScope(), null, null, TimeoutTask(delayMillis, this, null), 3)

        return try {
            block()
        } finally {
            // Cancels the timeout whether the block returns or throws, so it cannot fire after the
            // work is done.
            job.cancel(CompletionSignals.FINISHED)
        }

    }

    suspend fun delayAndInvoke(
        durationMillis: Long,
        block: suspend DensityScopeCoroutine.() -> Any?
    ): Any? {
        return try {
            delayThenInvoke(durationMillis, block)
        } catch (e: EventTimeoutException) {
            null
        }
    }

    override fun dpSizeToSize(value: Long): Long = DensityDefaults.dpSizeToSize(value, density)
    override fun spToPx(value: Long): Float = DensityDefaults.spToPx(value, density)
    override fun sizeToDpSize(value: Long): Long = DensityDefaults.sizeToDpSize(value, density)

    override fun resumeWith(result: Result<Any?>) {
        // Removes this handler from the parent's handlers under handlersLock before passing the
        // result on, so the parent no longer lists it by the time resultContinuation runs.
        synchronized(this.parent.handlersLock) { this.parent.handlers.remove(this) }
        this.resultContinuation.resumeWith(result)
    }

    override fun spToDp(value: Long): Float = DensityDefaults.spToDp(value, density)
}
