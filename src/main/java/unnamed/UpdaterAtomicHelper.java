/*
 * Implements the atomic operations of a waiter and listener queue using five reflective field
 * updaters. Constructor arguments go in the order thread, next, waiters, listeners, state, which
 * differs from the order the fields are declared in. The lazySet methods do ordered writes to a
 * waiter node without a full fence. The cas methods return true once the swap succeeds. They give
 * up with false only after reading a value different from the expected one.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class UpdaterAtomicHelper extends AtomicHelper {
    public final AtomicReferenceFieldUpdater listenersUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater waitersUpdater;
    public final AtomicReferenceFieldUpdater stateUpdater;

    public UpdaterAtomicHelper(AtomicReferenceFieldUpdater referenceFieldUpdater, AtomicReferenceFieldUpdater referenceFieldUpdater2, AtomicReferenceFieldUpdater referenceFieldUpdater3, AtomicReferenceFieldUpdater referenceFieldUpdater4, AtomicReferenceFieldUpdater referenceFieldUpdater5) {
        // Callers must pass the updaters in this positional order, because each one must match the
        // field it is used for below.
        this.threadUpdater = referenceFieldUpdater;
        this.nextUpdater = referenceFieldUpdater2;
        this.waitersUpdater = referenceFieldUpdater3;
        this.listenersUpdater = referenceFieldUpdater4;
        this.stateUpdater = referenceFieldUpdater5;
    }

    @Override
    public final void lazySetNext(WaiterNode waiterNode, WaiterNode waiterNode2) {
        // lazySet publishes the link eventually without a full memory fence, so other threads may
        // see it late.
        this.nextUpdater.lazySet(waiterNode, waiterNode2);
    }

    @Override
    public final void lazySetThread(WaiterNode waiterNode, Thread thread) {
        // This is an ordered write of the waiter's thread, with the same relaxed visibility as
        // lazySetNext.
        this.threadUpdater.lazySet(waiterNode, thread);
    }

    @Override
    public final boolean casListeners(QueueOwner abstractQueuedSynchronizer, ListenerNode expect, ListenerNode update) {
        boolean compareAndSet;
        do {
            // A failed compareAndSet is retried as long as the field still holds expect. The loop
            // ends with false only once a different value has been seen.
            compareAndSet = this.listenersUpdater.compareAndSet(abstractQueuedSynchronizer, expect, update);
            if (compareAndSet) {
                break;
            }
        } while (this.listenersUpdater.get(abstractQueuedSynchronizer) == expect);
        return compareAndSet;
    }

    @Override
    public final boolean casState(QueueOwner abstractQueuedSynchronizer, Object obj, Object obj2) {
        boolean compareAndSet;
        do {
            // This uses the same retry rule as casListeners, applied to the state field: obj is
            // the expected value and obj2 the replacement.
            compareAndSet = this.stateUpdater.compareAndSet(abstractQueuedSynchronizer, obj, obj2);
            if (compareAndSet) {
                break;
            }
        } while (this.stateUpdater.get(abstractQueuedSynchronizer) == obj);
        return compareAndSet;
    }

    @Override
    public final boolean casWaiters(QueueOwner abstractQueuedSynchronizer, WaiterNode waiterNode, WaiterNode waiterNode2) {
        boolean compareAndSet;
        do {
            // This uses the same retry rule, applied to the head of the waiter list.
            compareAndSet = this.waitersUpdater.compareAndSet(abstractQueuedSynchronizer, waiterNode, waiterNode2);
            if (compareAndSet) {
                break;
            }
        } while (this.waitersUpdater.get(abstractQueuedSynchronizer) == waiterNode);
        return compareAndSet;
    }
}
