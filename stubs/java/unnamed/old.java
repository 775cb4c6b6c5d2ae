package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for Play services' task (not served): an outcome that completes once, with a result or
 * a failure; success listeners run on their executors once it succeeds.
 */
public final class old {
    private final List<Object[]> successListeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception failure;

    static old forFailure(Exception failure) {
        old task = new old();
        task.complete(null, failure);
        return task;
    }

    synchronized void complete(Object result, Exception failure) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        this.complete = true;
        this.result = result;
        this.failure = failure;
        if (failure == null) {
            for (Object[] entry : successListeners) {
                notifySuccess((Executor) entry[0], (d5b) entry[1]);
            }
        }
        successListeners.clear();
    }

    /** Adds a listener for the result, run on the executor; at once if the task already succeeded. */
    public synchronized old e(Executor executor, d5b listener) {
        if (!complete) {
            successListeners.add(new Object[]{executor, listener});
        } else if (failure == null) {
            notifySuccess(executor, listener);
        }
        return this;
    }

    private void notifySuccess(Executor executor, d5b listener) {
        Object value = result;
        executor.execute(() -> listener.readCastAnalyticsFlags(value));
    }
}
