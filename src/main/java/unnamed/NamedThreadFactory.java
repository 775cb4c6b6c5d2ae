/*
 * Builds threads with numbered names, using the platform default factory, and wraps each task
 * together with this factory before handing it over. process applies the factory's thread priority
 * and optional StrictMode policy, then runs the task.
 */
package unnamed;

import android.os.Process;
import android.os.StrictMode;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
    public static final ThreadFactory DEFAULT_FACTORY = Executors.defaultThreadFactory();
    public final AtomicLong threadCount = new AtomicLong();
    public final String namePrefix;
    public final int priority;
    public final StrictMode.ThreadPolicy strictModePolicy;

    public NamedThreadFactory(String namePrefix, int priority, StrictMode.ThreadPolicy strictModePolicy) {
        this.namePrefix = namePrefix;
        this.priority = priority;
        this.strictModePolicy = strictModePolicy;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Runnable wrappingRunnable = new DispatchRunnable(20, this, runnable);
        Thread thread = DEFAULT_FACTORY.newThread(wrappingRunnable);
        // getAndIncrement starts at 0 and gives concurrent calls distinct numbers: prefix "io"
        // yields "io Thread #0", then "io Thread #1".
        long threadNumber = threadCount.getAndIncrement();
        String threadName = namePrefix + " Thread #" + threadNumber;
        thread.setName(threadName);
        return thread;
    }

    /** Runs a task on one of this factory's threads: with its priority and, when set, its StrictMode policy. */
    public final void process(Runnable task) {
        // Both settings act on the thread that calls process, so they only reach the task when
        // process runs on that task's own thread.
        Process.setThreadPriority(priority);
        if (strictModePolicy != null) {
            StrictMode.setThreadPolicy(strictModePolicy);
        }
        task.run();
    }
}
