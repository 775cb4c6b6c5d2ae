/*
 * Links threads waiting on one future into a stack; both fields are volatile, so other threads see
 * writes to them.
 */
package unnamed;

/** A thread waiting for a future, in its stack of waiters. */
public final class WaiterNode {
    public volatile Thread thread;
    public volatile WaiterNode next;
}
