/*
 * Runs an endless loop that waits on a CompositionScheduler and, when the scheduler reports frame
 * work, runs one FrameTask on the given FrameClock. The lists and id sets are allocated once
 * before the loop, so every frame reuses them. After each frame, the loop tells the scheduler the
 * frame is done, resets the work state's counter and queues an action. The companion's helpers
 * work under the scheduler lock: one empties every collection and abandons or releases the
 * compositions held, and the other moves pending inserts into a list.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class StateFlushCoroutine(private val scheduler: CompositionScheduler) {

    // Waits for work and runs a frame on the given clock whenever the scheduler has frame work.
    val body: suspend CoroutineScope.(FrameClock) -> Unit = { frameClock ->
        val removedItemList = ArrayList<ManagedComposition>()
        val addedItemList = ArrayList<PendingInsert>()
        val updatedItemList = ArrayList<ManagedComposition>()
        val removedIds = RemovedItemsAndAdditionalIds<ManagedComposition>()
        val updatedIds = RemovedItemsAndAdditionalIds<ManagedComposition>()
        val addedIds = RemovedItemsAndAdditionalIds<ManagedComposition>()
        val pendingSet: Set<ManagedComposition> = SetView(addedIds)
        val pendingIds = RemovedItemsAndAdditionalIds<ManagedComposition>()

        while (true) {
            synchronized(scheduler.lock) { }
            // Suspends until the scheduler has work, and the loop has no exit of its own, so it
            // runs until its coroutine stops.
            scheduler.awaitWork()
            if (scheduler.hasFrameWork()) {
                frameClock.withFrame(
                    FrameTask(
                        scheduler,
                        addedIds,
                        pendingIds,
                        removedItemList,
                        addedItemList,
                        removedIds,
                        updatedItemList,
                        updatedIds,
                        pendingSet
                    )
                )
                scheduler.onFrameDone()
                // The counter reset and the enqueued action come only after onFrameDone, so they
                // follow each completed frame.
                val workState = scheduler.workState
                (workState.counter as AtomicCounter).set(0)
                (workState.queue as ActionQueue).enqueue(QueuedAction(11))
            }
        }
    }

    companion object {
        // Clears the lists and sets under the scheduler lock, abandoning and unregistering the compositions they hold.
        @JvmStatic
        fun clearAllQueues(
            scheduler: CompositionScheduler,
            removedItems: MutableList<*>,
            addedItems: MutableList<*>,
            updatedItems: MutableList<ManagedComposition>,
            abandonSet: RemovedItemsAndAdditionalIds<ManagedComposition>,
            releaseSet: RemovedItemsAndAdditionalIds<ManagedComposition>,
            plainSet: RemovedItemsAndAdditionalIds<*>,
            trailingSet: RemovedItemsAndAdditionalIds<ManagedComposition>,
        ) {
            synchronized(scheduler.lock) {
                removedItems.clear()
                addedItems.clear()
                for (i in 0 until updatedItems.size) {
                    val item = updatedItems[i]
                    item.abandon()
                    scheduler.unregister(item)
                }
                updatedItems.clear()

                abandonSet.forEachValue {
                    it.abandon()
                    scheduler.unregister(it)
                }
                abandonSet.clear()
                // Items in the release set are released, not abandoned, and are not unregistered
                // from the scheduler.
                releaseSet.forEachValue {
                    it.release()
                }
                releaseSet.clear()
                // plainSet is only emptied, and its elements get no callback.
                plainSet.clear()
                trailingSet.forEachValue {
                    it.abandon()
                    scheduler.unregister(it)
                }
                trailingSet.clear()
            }
        }

        // Moves the scheduler's pending inserts into the target list.
        @JvmStatic
        fun drainPendingList(target: MutableList<PendingInsert>, scheduler: CompositionScheduler) {
            // target is cleared outside the lock, so it should not be shared across threads.
            // Copying and clearing pendingInserts under one lock hold makes the move a single step
            // for other code that takes the same lock.
            target.clear()
            synchronized(scheduler.lock) { target.addAll(scheduler.pendingInserts); scheduler.pendingInserts.clear() }
        }
    }
}
