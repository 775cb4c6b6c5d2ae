/*
 * Runs delayed tasks on a scheduled executor and keeps each pending one in a map keyed by its
 * future. On its first call, schedule registers this scheduler as a foreground listener. It then
 * computes a wall-clock target time, wraps the task and records it. On coming to the foreground,
 * the scheduler passes a wrapper around itself to the background executor.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class TaskScheduler implements ForegroundStateListener {
    public final ScheduledExecutorService scheduler;
    public final Executor executor;
    public final HashMap<ScheduledFuture, ScheduledTask> pendingTasks = new HashMap<>();
    public boolean scheduled = false;

    public TaskScheduler(ScheduledExecutorService scheduledExecutorService, BackgroundExecutor executor) {
        this.scheduler = scheduledExecutorService;
        this.executor = executor;
    }

    public final synchronized void schedule(Runnable runnable, long delay) {
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // Register for foreground changes once, on the first scheduled task
        if (!this.scheduled) {
            ServiceRegistry.instance.appStateMonitor.addListener(this);
            this.scheduled = true;
        }
        ServiceRegistry.instance.clock.getClass();
        // With a delay of 500 at time 1000, targetRun is 1500, while the executor gets the
        // relative 500 ms delay.
        long targetRun = System.currentTimeMillis() + delay;
        ScheduledTask task = new ScheduledTask(this, runnable, targetRun);
        ScheduledFuture scheduledFuture = this.scheduler.schedule(new IndexedRunnable(12, task), delay, unit);
        // The task holds its own future, which is also its map key.
        task.future = scheduledFuture;
        this.pendingTasks.put(scheduledFuture, task);
    }

    @Override
    public final void onForegroundChanged(boolean z) {
        // Only a switch to the foreground triggers work.
        if (z) {
            this.executor.execute(new IndexedRunnable(13, this));
        }
    }
}
