/*
 * Lets code that passes its continuation by hand reach the suspending APIs of kotlinx coroutines,
 * Compose and Lifecycle. Each Java-style member hands its work to callSuspend, which starts the
 * block with the caller's continuation as completion. It returns the block's result when the block
 * ends without suspending; otherwise it returns COROUTINE_SUSPENDED and resumes that continuation
 * later. runCompiled goes the other way, calling such a two-argument block (receiver,
 * continuation) from suspending code. Shared mutable state lives in AtomicStateFlow's flow, in
 * ScrollResponder's viewport and queue, and in SnapshotRegistry's write set under its lock.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.unit.Velocity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.google.common.util.concurrent.SettableFuture
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.max

/*
 * What MultiStateSuspendLambda's blocks work on. Its blocks call suspending functions the compiled
 * way, passing their own continuation last; the Java-style members here hand on to the suspending
 * ones of kotlinx coroutines and Compose.
 */

typealias StateObserver = StateValue
typealias DragLoop = ComposableFunction
typealias ExhaustiveCheck = Exhaustive

/** Runs a suspending block under a compiled caller's continuation: its result, or COROUTINE_SUSPENDED. */
@Suppress("UNCHECKED_CAST")
fun callSuspend(continuation: Continuation<*>, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

/** Runs a compiled suspending block (receiver, continuation) from suspending code. */
suspend fun runCompiled(block: (Any?, Any?) -> Any?, receiver: Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { block(receiver, it) }

/**
 * The result is Unit when the collector takes the value without suspending; a suspended emit
 * returns COROUTINE_SUSPENDED and resumes continuation later.
 */
fun FlowCollector<Any?>.emit(value: Any?, continuation: Continuation<*>): Any? = callSuspend(continuation) { emit(value) }

fun Flow<Any?>.collect(collector: FlowCollector<Any?>, continuation: Continuation<*>): Any? =
    callSuspend(continuation) { collect(collector) }

fun MutableInteractionSource.emit(interaction: Interaction, continuation: Continuation<*>): Any? =
    callSuspend(continuation) { emit(interaction) }

fun CoroutineScope.context(): CoroutineContext = coroutineContext

/** The fragment's view lifecycle. */
fun Fragment.lifecycleOwner(): LifecycleOwner = viewLifecycleOwner

/**
 * scoped returns only when the block and every coroutine it launched in the new scope have
 * finished; a failing child cancels the rest, and its exception reaches the caller.
 */
object ScopeOps {
    fun cancel(scope: CoroutineScope, cause: CancellationException) = scope.cancel(cause)

    /** Runs [block] in a new scope that ends when all it started ends. */
    fun scoped(block: (Any?, Any?) -> Any?, continuation: Continuation<*>): Any? =
        callSuspend(continuation) { coroutineScope { runCompiled(block, this) } }
}

/** Cancels a block's scope once the block is done with it. */
class CancelSignal : CancellationException("The block has finished")

/**
 * switchContext runs the block in context, and the caller carries on in its own context
 * afterwards. launchJob returns the new Job without waiting, and the block gets the new
 * coroutine's scope as its receiver.
 */
object CoroutineOps {
    fun switchContext(context: CoroutineContext, block: (Any?, Any?) -> Any?, continuation: Continuation<*>): Any? =
        callSuspend(continuation) { withContext(context) { runCompiled(block, this) } }

    /** launch with its defaults ([mask] marks the defaulted context and start). */
    fun launchJob(scope: CoroutineScope, context: CoroutineContext?, start: Any?, block: (Any?, Any?) -> Any?, mask: Int): Job =
        scope.launch { runCompiled(block, this) }
}

/**
 * runWith calls the block directly, so whatever it returns, COROUTINE_SUSPENDED included, goes
 * straight back, and its exceptions are not caught.
 */
object CoreUtils {
    fun areEqual(first: Any?, second: Any?) = first == second

    /** Runs the compiled block with [receiver] under [continuation]. */
    fun runWith(receiver: Any?, block: (Any?, Any?) -> Any?, continuation: Continuation<*>): Any? = block(receiver, continuation)
}

object ContinuationOps {
    /**
     * A continuation of a suspending function comes back wrapped by its interceptor, such as a
     * dispatcher, so resuming it runs there; any other continuation comes back unchanged.
     */
    fun intercepted(continuation: Continuation<Any?>): Continuation<Any?> = continuation.intercepted()
}

object RangeUtils {
    /**
     * Half-open: until(2, 5) holds 2, 3 and 4, and until(5, 5) is empty.
     */
    fun until(start: Int, end: Int) = start until end
}

/**
 * snapshotFlow runs block on each collection and again after every applied change to state that
 * block read; it emits only results that differ from the last one.
 */
object FlowBuilders {
    /** The values [block] reads from snapshot state, each time they change. */
    fun fromBlock(block: () -> Any?): Flow<Any?> = androidx.compose.runtime.snapshotFlow(block)
}

fun interface ChangeListener {
    fun onChanged(value: Any?)
}

/** Reads the observed state (kind 3). */
class StateReadLambda(private val kind: Int, private val source: StateValue) : () -> Any? {
    override fun invoke(): Any? = source.value
}

/**
 * Kind 0 runs the block for each value, cancelling the run for the value before (the holder keeps
 * the running job); kind 1 tells the listener of each value and sends it on.
 */
@Suppress("UNCHECKED_CAST")
class ForwardingCollector(private val first: Any, private val second: Any, private val third: Any, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // kind decides how first, second and third are read. Kind 0 reads them as job holder,
        // scope and block. Any other kind reads first as the producer and third as the listener,
        // and tells the listener before sending.
        if (kind == 0) {
            // cancel only asks the previous run to stop; that run ends at its next suspension
            // point, so the old and new runs may overlap briefly.
            val holder = first as kotlin.jvm.internal.Ref.ObjectRef<Any?>
            (holder.element as Job?)?.cancel()
            // launch returns at once, so emit never waits for the block; the block gets value as
            // its receiver, and the holder keeps only the newest Job.
            holder.element = (second as CoroutineScope).launch { runCompiled(third as ComposableFunction, value) }
        } else {
            (third as ChangeListener).onChanged(value)
            (first as ProducerScope<Any?>).send(value)
        }
    }
}

/** Sends each value to the producer (kind 0). */
class ForwardingSink(private val emitter: ProducerScope<Any?>, kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = emitter.send(value)
}

/** Collects the source into the producer (kind 0). */
class ForwardLambda(private val source: Flow<Any?>, private val emitter: ProducerScope<Any?>, completion: Continuation<*>?, kind: Int) :
    (Any?, Any?) -> Any? {
    /**
     * Collects source to completion and sends each value through ForwardingSink, whose send
     * suspends while the producer's channel is full.
     */
    override fun invoke(receiver: Any?, continuation: Any?): Any? =
        source.collect(ForwardingSink(emitter, 0), continuation as Continuation<*>)
}

/** The drag gesture's scope of a pointer-input node. */
class DragNode(@JvmField val dragScope: Any?)

/**
 * repeatOnLifecycle starts a fresh collection each time the owner reaches STARTED and cancels it
 * when the owner stops; it returns only once the owner is destroyed.
 */
object LifecycleFlows {
    /** Collects the stream into the collector each time the owner is started, until stopped. */
    fun collectWhileStarted(owner: LifecycleOwner, stream: Flow<Any?>, collector: FlowCollector<Any?>, continuation: Continuation<*>): Any? =
        callSuspend(continuation) { owner.repeatOnLifecycle(Lifecycle.State.STARTED) { stream.collect(collector) } }
}

/** A state flow whose value can be set only when it holds the expected one (null: any). */
class AtomicStateFlow(initial: Any?) : StateCarrier {
    /**
     * A StateFlow conflates: slow collectors may miss values in between, and setting a value equal
     * to the current one emits nothing.
     */
    @JvmField
    val flow = kotlinx.coroutines.flow.MutableStateFlow(initial)

    /**
     * compareAndSet compares with equals. With the current value false, updateState(false, true)
     * sets true and returns true, while updateState(true, false) returns false. An expected value
     * of null always writes and returns true.
     */
    fun updateState(expected: Any?, value: Any?): Boolean =
        if (expected == null) { flow.value = value; true } else flow.compareAndSet(expected, value)
}

/** What a lock's holder marks its state on. */
interface StateCarrier

/** A lock taken with a priority (the lock's owner while held). */
class InputLock {
    private val mutex = Mutex()

    /**
     * Suspends until the mutex is free, then holds it with priority as its owner; locking again
     * with an owner that already holds it throws IllegalStateException.
     */
    fun lock(priority: MutatePriority, continuation: Continuation<*>): Any? = callSuspend(continuation) { mutex.lock(priority) }

    fun isLocked() = mutex.isLocked

    fun unlock() = mutex.unlock()
}

/** Releases the lock (kind 0) and lowers the carrier's flag. */
class UnlockLambda(private val lock: InputLock, completion: Continuation<*>?, kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Unlocks before lowering the flag, so once the flag reads false, this step no longer holds
     * the lock.
     */
    override fun invoke(receiver: Any?, continuation: Any?): Any? {
        lock.unlock()
        (receiver as? AtomicStateFlow)?.updateState(null, false)
        return Unit
    }
}

/** A child's place within its scrolling parent. */
class LayoutCoords(@JvmField val left: Float, @JvmField val top: Float, @JvmField val width: Float, @JvmField val height: Float) {
    @JvmField
    var attached = true
}

/** The rectangle to bring into view, in the parent's coordinates; null once the child is gone. */
class BoundsLambda(private val node: BringIntoViewNode, private val coords: LayoutCoords, private val rect: () -> Bounds?) : () -> Any? {
    override fun invoke(): Any? {
        // A null result tells ScrollResponder to skip the move for this request; the request is
        // still resumed.
        if (!coords.attached) return null
        // Without a rectangle, the child's whole area, measured from its own origin, is used.
        val local = rect() ?: Bounds(0f, 0f, coords.width, coords.height)
        // Shifts the rectangle by the child's offset: local (2, 3, 10, 8) with left 100 and top 50
        // gives (102, 53, 110, 58).
        return Bounds(local.left + coords.left, local.top + coords.top, local.right + coords.left, local.bottom + coords.top)
    }
}

/**
 * boundsProvider is read only when the request is served, so it sees the child's place at that
 * moment.
 */
class ViewRequest(@JvmField val boundsProvider: () -> Any?, @JvmField val continuation: CancellableContinuation<Unit>)

/** A growable array with its slots exposed (Compose's MutableVector). */
class ObjectVector {
    @JvmField
    var content = arrayOfNulls<Any?>(16)

    @JvmField
    var size = 0

    /**
     * index must lie in 0..size, or arraycopy throws. With size 3, add(1, x) moves the items at 1
     * and 2 to 2 and 3.
     */
    fun add(index: Int, item: Any?) {
        if (size == content.size) content = content.copyOf(size * 2)
        System.arraycopy(content, index, content, index + 1, size - index)
        content[index] = item
        size++
    }

    fun remove(item: Any?) {
        // indexOf uses equals and finds the first match, so one call removes only one of several
        // equal items; a missing item leaves the vector unchanged.
        val index = content.indexOf(item)
        if (index in 0 until size) {
            System.arraycopy(content, index + 1, content, index, size - index - 1)
            // Clears the freed last slot, so the array holds no reference to the removed item.
            content[--size] = null
        }
    }
}

class RequestQueue {
    @JvmField
    val requests = ObjectVector()
}

/**
 * Brings requested rectangles into its viewport: the newest request first, moving the viewport
 * just enough and resuming each request once its rectangle shows.
 */
class ScrollResponder(@JvmField var viewport: Bounds) {
    @JvmField val requestQueue = RequestQueue()
    @JvmField var isAnimationRunning = false

    /**
     * Serves requests newest first until the queue is empty and moves the viewport at once for
     * each; isAnimationRunning is true only during this loop.
     */
    fun startAnimation(initialVelocity: Long) {
        isAnimationRunning = true
        val requests = requestQueue.requests
        while (requests.size > 0) {
            val request = requests.content[requests.size - 1] as ViewRequest
            requests.remove(request)
            (request.boundsProvider() as Bounds?)?.let { bounds ->
                val dx = if (bounds.left < viewport.left) bounds.left - viewport.left else max(0f, bounds.right - viewport.right)
                val dy = if (bounds.top < viewport.top) bounds.top - viewport.top else max(0f, bounds.bottom - viewport.bottom)
                viewport = Bounds(viewport.left + dx, viewport.top + dy, viewport.right + dx, viewport.bottom + dy)
            }
            // Every request is resumed with Unit after the move, including those whose rectangle
            // was null.
            request.continuation.resumeWith(Result.success(Unit))
        }
        isAnimationRunning = false
    }

    companion object {
        /** Whether the bounds show whole in the viewport (the offsets and mask are the compiled defaults). */
        fun isFullyVisible(responder: ScrollResponder, bounds: Bounds, offset: Long, size: Long, mask: Int): Boolean {
            val view = responder.viewport
            return bounds.left >= view.left && bounds.top >= view.top && bounds.right <= view.right && bounds.bottom <= view.bottom
        }
    }
}

class BringIntoViewNode(@JvmField val responder: ScrollResponder)

object ChannelEmitter {
    /** Emits everything the channel receives; [consume] cancels the channel when done. */
    fun emitAll(collector: FlowCollector<Any?>, channel: ReceiveChannel<Any?>, consume: Boolean, continuation: Continuation<*>): Any? =
        callSuspend(continuation) {
            // emitAll cancels the channel when emitting ends, even when it ends by an exception;
            // the for loop leaves the channel open for other receivers.
            if (consume) collector.emitAll(channel) else for (value in channel) collector.emit(value)
        }
}

/** A foreground info on its way to WorkManager. */
class PendingForeground(@JvmField val future: SettableFuture<Any?>)

/** A queue of messages (a kotlinx channel) whose trySend tells closed from full. */
class QueueChannel(capacity: Int) : InboundChannel {
    private val channel = Channel<Any?>(capacity)

    fun trySend(message: Any?): Any {
        val result = channel.trySend(message)
        return when {
            // Checked before isFailure, because a closed result is also a failure; the cause is
            // null after a normal close.
            result.isClosed -> ClosedSendResult(result.exceptionOrNull())
            result.isFailure -> FailedSendResult
            else -> Unit
        }
    }

    fun iterator(): ChannelIterator<Any?> = channel.iterator()

    override fun cancel(cause: CancellationException?) = channel.cancel(cause)
}

interface InboundChannel {
    fun cancel(cause: CancellationException?)
}

class ClosedSendResult(@JvmField val cause: Throwable?)

object FailedSendResult

/** Walks a channel's messages; hasNext suspends until one comes or the channel closes. */
class ChannelCursor(channel: QueueChannel) {
    private val iterator = channel.iterator()

    /**
     * A true result means next() may now be called, and false means the channel closed with
     * nothing left; a channel closed with a cause throws that cause instead.
     */
    fun hasNext(continuation: Continuation<*>): Any? = callSuspend(continuation) { iterator.hasNext() }

    /**
     * Must follow a true hasNext, or ChannelIterator throws IllegalStateException.
     */
    fun next(): Any? = iterator.next()
}

class Counter {
    @JvmField
    val value = AtomicInteger()
}

object DeferredFactory {
    fun create() = CompletableDeferred<Any?>()
}

/**
 * Suspends until the deferred completes; if it completed with an exception, that exception is
 * thrown here.
 */
fun CompletableDeferred<Any?>.await(continuation: Continuation<*>): Any? = callSuspend(continuation) { await() }

/** Whether a signal to apply snapshot changes is pending. */
object ApplyScheduler {
    @JvmField
    val pending = AtomicBoolean(false)
}

/** The global snapshot's writes since it was last advanced (seen through a global write observer). */
object SnapshotRegistry {
    @JvmField
    val lock = Any()

    @JvmField
    val globalSnapshot = GlobalWrites()

    init {
        // Registered once, when this object is first used; each state write made outside a
        // snapshot adds its state object to modified.
        Snapshot.registerGlobalWriteObserver { synchronized(lock) { globalSnapshot.modified.add(it) } }
    }

    /** Applies the global snapshot's changes, so observers hear of them. */
    fun advanceGlobal() {
        // Clears before sending, so writes that land while the notifications run stay in the set
        // until the next advance.
        synchronized(lock) { globalSnapshot.modified.clear() }
        Snapshot.sendApplyNotifications()
    }

    class GlobalWrites {
        @JvmField
        val modified = HashSet<Any>()
    }
}

/** Runs the block under the mutex with [priority], with [receiver] as its receiver. */
class MutateLambda(
    private val priority: MutatePriority,
    private val mutex: MutatorMutex,
    private val block: ComposableFunction,
    private val receiver: Any?,
    completion: Continuation<*>?,
) : (Any?, Any?) -> Any? {
    /**
     * mutateWith cancels a current holder of equal or lower priority, and a holder of higher
     * priority makes this call throw CancellationException. The block gets receiver, not scope, as
     * its receiver.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        callSuspend(continuation as Continuation<*>) { mutex.mutateWith(receiver, priority) { runCompiled(block, this) } }
}

/** A draggable node: its axis and what runs when a drag stops (scope, velocity, continuation). */
class DraggableNode(@JvmField val orientation: Orientation, @JvmField val onDragStopped: (Any?, Any?, Any?) -> Any?)

class DragStoppedEvent(val velocity: Velocity)

object DragDefaults {
    /** Does nothing when a drag stops. */
    @JvmField
    val NONE: (Any?, Any?, Any?) -> Any? = { _, _, _ -> Unit }
}

object VelocityMath {
    fun scaled(factor: Float, velocity: Velocity) = velocity * factor
    fun x(velocity: Velocity) = velocity.x
    fun y(velocity: Velocity) = velocity.y
}

/** A lazy list's scroll position. */
class ListScrollState(@JvmField val lazyState: LazyListState) {
    companion object {
        fun scrollToIndex(state: ListScrollState, index: Int, continuation: Continuation<*>): Any? =
            callSuspend(continuation) { state.lazyState.scrollToItem(index) }
    }
}

/** The screen consumed its pending scroll. */
class ScrollConsumedEvent private constructor() {
    companion object {
        @JvmField
        val INSTANCE = ScrollConsumedEvent()
    }
}

/** An offset that animates back to rest: kept while running, settled once done. */
class AnimatedOffsetState(@JvmField val offset: AnimatedValue) {
    /**
     * settledState is Compose state, so composition that reads it updates when it changes; running
     * is a plain field that composition does not observe.
     */
    @JvmField val settledState = mutableStateOf(false)
    @JvmField var running = false

    fun setRunning(value: Boolean) {
        running = value
    }
}

fun interface ProgressCallback {
    fun onProgress(value: Float)
}

/** Tells the callback each frame's offset (kind 1). */
class UpdateLambda(private val callback: ProgressCallback, private val state: AnimatedOffsetState, kind: Int) : (Float) -> Unit {
    override fun invoke(value: Float) = callback.onProgress(value)
}

/** A channel's stream fetch: the channel and the stream id (null: its first). */
class ChannelFetchRequest(@JvmField val item: ChannelItem, @JvmField val streamId: Long?, completion: Continuation<*>?, kind: Int)

/** Picks the request's stream (kind 1): the channel's stream at the id, or its first. */
class RequestBlock(private val request: ChannelFetchRequest, completion: Continuation<*>?, kind: Int) : (Any?, Any?) -> Any? {
    /**
     * A valid streamId picks that stream and null picks index 0; an id out of range falls back to
     * the first stream, and an empty list gives null. For example, three streams with id 5 give
     * streams[0].
     */
    override fun invoke(receiver: Any?, continuation: Any?): Any? =
        request.item.streams.getOrNull(request.streamId?.toInt() ?: 0) ?: request.item.streams.firstOrNull()
}

/** Runs fetches one at a time. */
class FetchChannel {
    private val mutex = Mutex()

    /**
     * lock comes before try, so a fetch cancelled while waiting never unlocks; once the lock is
     * held, finally releases it even if the block throws. The kotlinx Mutex is fair, so waiting
     * fetches run in the order they arrive.
     */
    fun fetch(block: (Any?, Any?) -> Any?, continuation: Continuation<*>): Any? =
        callSuspend(continuation) { mutex.lock(); try { runCompiled(block, null) } finally { mutex.unlock() } }
}
