package unnamed;

import android.os.Process;
import android.os.StrictMode;

/**
 * Stand-in for Firebase's thread wrapper (not served): runs a NamedThreadFactory's task after
 * giving the thread the factory's priority and, when it has one, its StrictMode policy.
 */
public final class ThreadSetupRunnable implements Runnable {
    private final NamedThreadFactory factory;
    private final Runnable task;

    public ThreadSetupRunnable(NamedThreadFactory factory, Runnable task) {
        this.factory = factory;
        this.task = task;
    }

    @Override
    public void run() {
        Process.setThreadPriority(factory.priority);
        StrictMode.ThreadPolicy policy = factory.strictModePolicy;
        if (policy != null) {
            StrictMode.setThreadPolicy(policy);
        }
        task.run();
    }
}
