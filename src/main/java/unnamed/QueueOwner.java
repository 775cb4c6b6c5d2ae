/*
 * Keeps a future's shared state in three volatile fields, so each write is seen by every thread
 * that reads them afterwards.
 */
package unnamed;

/** A future: its state, and the stacks of threads waiting for it and of listeners to run when it is done. */
public abstract class QueueOwner {
    public volatile Object state;
    public volatile WaiterNode waiters;
    public volatile ListenerNode listeners;
}
