package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for Play services' task (not served): an outcome that completes once, with a result or
 * a failure; success listeners run on their executors once it succeeds, completion listeners once
 * it completes.
 */
public final class PlayServicesTask {
    private final List<Object[]> successListeners = new ArrayList<>();
    private final List<Object[]> completeListeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception failure;
    /** Whether the task was cancelled. */
    public boolean canceled;

    static PlayServicesTask forFailure(Exception failure) {
        PlayServicesTask task = new PlayServicesTask();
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
                notifySuccess((Executor) entry[0], (SuccessListener) entry[1]);
            }
        }
        successListeners.clear();
        for (Object[] entry : completeListeners) {
            notifyComplete((Executor) entry[0], (TaskCompleteListener) entry[1]);
        }
        completeListeners.clear();
    }

    /** Adds a listener for the result, run on the executor; at once if the task already succeeded. */
    public synchronized PlayServicesTask addOnSuccessListener(Executor executor, SuccessListener listener) {
        if (!complete) {
            successListeners.add(new Object[]{executor, listener});
        } else if (failure == null) {
            notifySuccess(executor, listener);
        }
        return this;
    }

    /** Adds a listener for the completion, run on the executor; at once if the task is already complete. */
    public synchronized PlayServicesTask addOnCompleteListener(Executor executor, TaskCompleteListener listener) {
        if (!complete) {
            completeListeners.add(new Object[]{executor, listener});
        } else {
            notifyComplete(executor, listener);
        }
        return this;
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized Exception getException() {
        return failure;
    }

    public synchronized Object getResult() {
        // A failed task throws IllegalStateException here, where Play services throws
        // RuntimeExecutionException wrapping the failure; an unfinished task returns null here,
        // where Play services throws IllegalStateException.
        if (failure != null) {
            throw new IllegalStateException("Task failed", failure);
        }
        return result;
    }

    private void notifySuccess(Executor executor, SuccessListener listener) {
        Object value = result;
        executor.execute(() -> listener.readCastAnalyticsFlags(value));
    }

    private void notifyComplete(Executor executor, TaskCompleteListener listener) {
        executor.execute(() -> listener.onComplete(this));
    }
}
