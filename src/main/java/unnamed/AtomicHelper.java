/*
 * Abstract hooks for the atomic field updates of a future's waiter queue: lazy sets for a waiter's
 * thread and next link, and compare-and-set operations for the owner's waiters, listeners and
 * state, each reporting whether the swap happened.
 */
package unnamed;

/** Atomic updates of a future's state, waiter list and listener list. */
public abstract class AtomicHelper {
    public abstract void lazySetThread(WaiterNode waiter, Thread thread);

    public abstract void lazySetNext(WaiterNode waiter, WaiterNode next);

    /** Sets owner's waiters to update if they are expect; whether they were. */
    public abstract boolean casWaiters(QueueOwner owner, WaiterNode expect, WaiterNode update);

    public abstract boolean casListeners(QueueOwner owner, ListenerNode expect, ListenerNode update);

    public abstract boolean casState(QueueOwner owner, Object expect, Object update);
}
