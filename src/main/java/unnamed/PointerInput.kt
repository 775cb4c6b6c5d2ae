/*
 * Converts between dp, sp and pixels using a density's scale factor and font scale, and declares
 * the node and timeout types that pointer handlers use. DensityConverter's default methods
 * delegate to DensityDefaults, which works on raw floats and on sizes packed in PointOffset's
 * layout. requireLayoutNode throws IllegalStateException until the node's layoutNode is set.
 * TimeoutTask waits out its delay, then fails the owner's pending continuation.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException
import kotlin.math.roundToInt

/**
 * Density conversions (Compose's Density). Dp and sp are floats; sizes pack two float bit patterns
 * (width high, height low); sp values are packed TextUnits.
 */
interface DensityConverter {
    fun scaleFactor(): Float
    fun fontScale(): Float
    fun dpToPx(value: Float): Float = value * scaleFactor()
    fun pxToDp(value: Float): Float = value / scaleFactor()
    fun intPxToDp(value: Int): Float = value / scaleFactor()
    fun roundDpToPx(value: Float): Int = DensityDefaults.roundDpToPx(this, value)
    /**
     * Dividing by fontScale first lets spToDp undo this. With fontScale 1.5, toSp(3f) stores 2 sp,
     * and spToDp gives back 3.
     */
    fun toSp(value: Float): Long = DensityDefaults.sp(value / fontScale())
    fun spToDp(value: Long): Float = DensityDefaults.spToDp(value, this)
    fun spToPx(value: Long): Float = DensityDefaults.spToPx(value, this)
    fun dpSizeToSize(value: Long): Long = DensityDefaults.dpSizeToSize(value, this)
    fun sizeToDpSize(value: Long): Long = DensityDefaults.sizeToDpSize(value, this)
}

object DensityDefaults {
    private const val SP_TYPE = 0x1_0000_0000L

    /**
     * The low 32 bits hold the float's raw bits and SP_TYPE sets bit 32. The mask stops a negative
     * float's sign extension from overwriting that tag.
     */
    fun sp(value: Float): Long = SP_TYPE or (value.toRawBits().toLong() and 0xFFFFFFFFL)

    fun roundDpToPx(density: DensityConverter, value: Float): Int {
        val px = value * density.scaleFactor()
        // An infinite product returns Int.MAX_VALUE. Otherwise roundToInt rounds half up, so 1.25
        // dp at scale 2 gives 3, and a NaN product makes it throw.
        return if (px.isInfinite()) Int.MAX_VALUE else px.roundToInt()
    }

    fun spToDp(value: Long, density: DensityConverter): Float {
        // Only values whose bits 32 to 39 equal SP_TYPE pass; anything else throws
        // IllegalStateException.
        check(value and 0xFF_0000_0000L == SP_TYPE) { "Only Sp can convert to Px" }
        return Float.fromBits(value.toInt()) * density.fontScale()
    }

    /**
     * 2 sp at fontScale 1.5 and scale factor 2 gives 3 dp and then 6 px.
     */
    fun spToPx(value: Long, density: DensityConverter): Float = spToDp(value, density) * density.scaleFactor()

    fun dpSizeToSize(value: Long, density: DensityConverter): Long = scale(value, density.scaleFactor())

    fun sizeToDpSize(value: Long, density: DensityConverter): Long = scale(value, 1 / density.scaleFactor())

    /**
     * Each half is scaled on its own, so a 10 by 20 dp size at scale 2 becomes 20 by 40 px.
     */
    private fun scale(value: Long, factor: Float): Long = PointOffset.of(PointOffset.x(value) * factor, PointOffset.y(value) * factor)
}

/** The pass of pointer event dispatch a handler waits for. */
enum class DispatchPass { Initial, Main, Final }

/** The platform's touch settings; the minimum touch target is a packed dp size. */
interface ViewConfig {
    fun minimumTouchTargetSize(): Long
}

/**
 * A pointer-input node: runs its pointer handlers (DensityScopeCoroutine) for one layout node,
 * whose bounds size packs two ints (width high, height low).
 */
abstract class InputNode : DensityConverter {
    @JvmField var layoutNode: LayoutNode? = null
    @JvmField var boundsSize: Long = 0L
    val handlersLock = Any()
    val handlers = mutableListOf<DensityScopeCoroutine>()

    abstract fun coroutineScope(): CoroutineScope
}

object NodeUtils {
    fun requireLayoutNode(node: InputNode): LayoutNode =
        checkNotNull(node.layoutNode) { "Pointer input node is not attached to a layout node" }
}

/** A pointer wait that timed out. */
class EventTimeoutException(time: Long) : CancellationException("Timed out waiting for $time ms")

object CompletionSignals {
    /** Cancels a timeout whose wait has finished. */
    @JvmField
    val FINISHED = CancellationException("The wait finished before the timeout")
}

/** Fails the handler's pending wait with EventTimeoutException once the delay has passed. */
class TimeoutTask(
    private val delayMillis: Long,
    private val owner: DensityScopeCoroutine,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // delay is cancellable: cancelling this task's job before the delay ends throws here and
        // leaves the pending wait untouched.
        delay(delayMillis)
        val pending = owner.pendingContinuation ?: return
        // Clearing the field before resuming means no second timeout resume finds this
        // continuation.
        owner.pendingContinuation = null
        pending.resumeWith(Result.failure(EventTimeoutException(delayMillis)))
    }
}
