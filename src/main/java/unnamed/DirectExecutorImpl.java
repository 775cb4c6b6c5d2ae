/*
 * Holds one shared Executor from Guava, so execute returns only after the task finishes, and an
 * exception the task throws reaches the caller.
 */
package unnamed;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

/** The executor that runs each task at once on the calling thread (Guava's direct executor). */
public final class DirectExecutorImpl {
    public static final Executor INSTANCE = MoreExecutors.directExecutor();

    private DirectExecutorImpl() {}
}
