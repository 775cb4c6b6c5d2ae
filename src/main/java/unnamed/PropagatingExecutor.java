/*
 * Forwards each task to the delegate executor. When the delegate rejects a task, the
 * RejectedExecutionException is set on the future instead of reaching execute's caller, so whoever
 * waits on the future sees the failure. Other exceptions still propagate, and kind is only stored.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/** Runs tasks on the given executor; a rejected task fails the future instead of the caller. */
public final class PropagatingExecutor implements Executor {
    private final Executor delegate;
    private final FutureBase<?> future;
    public final int kind;

    public PropagatingExecutor(Executor delegate, FutureBase<?> future, int kind) {
        this.delegate = delegate;
        this.future = future;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable task) {
        try {
            delegate.execute(task);
        } catch (RejectedExecutionException e) {
            future.setException(e);
        }
    }
}
