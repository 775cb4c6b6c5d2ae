/*
 * Schedules composition work frame by frame. CompositionScheduler keeps pending inserts,
 * registered compositions and a frame count under one lock. awaitWork polls hasFrameWork until an
 * insert is pending. A FrameTask, run as a frame callback, then drains the pending inserts. If
 * draining throws, FrameTask empties every list and set it was given before the failure escapes,
 * so no half-built frame state survives.
 */
package unnamed

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.MonotonicFrameClock
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.delay

/** A composition the scheduler manages: abandoned when dropped unapplied, released when disposed. */
interface ManagedComposition {
    fun abandon()
    fun release()
}

/** A composition waiting to be inserted in a frame. */
class PendingInsert(@JvmField val composition: ManagedComposition)

/** A set of compositions (androidx.collection's MutableScatterSet). */
class RemovedItemsAndAdditionalIds<T> {
    @JvmField
    val set = MutableScatterSet<T>()

    /**
     * Inline, so the block may return from its caller. It walks the backing MutableScatterSet in
     * hash order, not insertion order.
     */
    inline fun forEachValue(block: (T) -> Unit) = set.forEach(block)

    fun clear() = set.clear()
}

/** A read-only Set view of a RemovedItemsAndAdditionalIds. */
class SetView<T>(ids: RemovedItemsAndAdditionalIds<T>) : Set<T> by ids.set.asSet()

/** Actions queued to run after a frame. */
class ActionQueue : ConcurrentLinkedQueue<Runnable>() {
    fun enqueue(action: Runnable) {
        // ConcurrentLinkedQueue is unbounded and lock-free, so add always succeeds and needs no
        // lock shared with the frame loop.
        add(action)
    }
}

/** An action for the ActionQueue, by kind; no kind has been run yet, so none is written. */
class QueuedAction(@JvmField val kind: Int) : Runnable {
    override fun run(): Unit = throw UnsupportedOperationException("QueuedAction kind $kind")
}

/** The scheduler's per-frame bookkeeping. */
class WorkState {
    @JvmField var counter: Any = AtomicCounter()
    @JvmField var queue: Any = ActionQueue()
}

/** A frame clock (Compose's MonotonicFrameClock) as the scheduler's loop uses it. */
class FrameClock(private val clock: MonotonicFrameClock) {
    suspend fun withFrame(onFrame: (Long) -> Unit) = clock.withFrameNanos(onFrame)
}

/** Schedules composition work into frames (the part of Compose's Recomposer that the loop reads). */
class CompositionScheduler {
    /**
     * Guards pendingInserts, registered and framesDone. Every read and write in this class takes
     * it through synchronized.
     */
    val lock = Any()
    val pendingInserts = mutableListOf<PendingInsert>()
    val registered = mutableListOf<ManagedComposition>()
    val workState = WorkState()
    var framesDone = 0
        private set

    /**
     * True as soon as one insert is pending. An empty list means there is no frame work, whatever
     * registered holds.
     */
    fun hasFrameWork(): Boolean = synchronized(lock) { pendingInserts.isNotEmpty() }

    /** Waits, a frame's time at a time, until there is frame work. */
    suspend fun awaitWork() {
        // Polls instead of waiting on a signal, so new work is noticed up to FRAME_MILLIS late.
        // delay keeps the loop cancellable between checks.
        while (!hasFrameWork()) delay(FRAME_MILLIS)
    }

    fun onFrameDone() {
        // Taken under the lock so that the increment cannot interleave with other holders of the
        // lock.
        synchronized(lock) { framesDone++ }
    }

    fun unregister(composition: ManagedComposition) {
        // Removes the first equal entry only. Removing an unregistered composition does nothing.
        synchronized(lock) { registered.remove(composition) }
    }

    private companion object {
        const val FRAME_MILLIS = 16L
    }
}

/**
 * One frame's work: takes the scheduler's pending inserts into the insert list. On a failure every
 * list and set is cleared, their compositions abandoned, before the failure goes on.
 */
class FrameTask(
    private val scheduler: CompositionScheduler,
    private val addedIds: RemovedItemsAndAdditionalIds<ManagedComposition>,
    private val pendingIds: RemovedItemsAndAdditionalIds<ManagedComposition>,
    private val removedItems: MutableList<ManagedComposition>,
    private val addedItems: MutableList<PendingInsert>,
    private val removedIds: RemovedItemsAndAdditionalIds<ManagedComposition>,
    private val updatedItems: MutableList<ManagedComposition>,
    private val updatedIds: RemovedItemsAndAdditionalIds<ManagedComposition>,
    @Suppress("unused") private val pendingSet: Set<ManagedComposition>,
) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) {
        try {
            StateFlushCoroutine.drainPendingList(addedItems, scheduler)
        } catch (failure: Throwable) {
            StateFlushCoroutine.clearAllQueues(
                scheduler, removedItems, addedItems, updatedItems, removedIds, updatedIds, pendingIds, addedIds,
            )
            // Rethrows the same failure after the queues are emptied, so the caller of the frame
            // callback still sees the original error.
            throw failure
        }
    }
}
