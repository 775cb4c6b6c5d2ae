package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.time.Clock;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;

/**
 * Stand-in for the SDK's shared services (not served) that TaskScheduler reads: whether the app
 * is in the foreground, taken from the process lifecycle, and the clock.
 */
public final class SdkServices {
    public final AppStateMonitor appStateMonitor = new AppStateMonitor();
    public final Clock clock = Clock.systemUTC();
}

/** Hears the app come to the foreground (true) or leave it (false). */
interface ForegroundStateListener {
    void onForegroundChanged(boolean foreground);
}

/** Tells listeners when the app's process starts or stops being in the foreground. */
final class AppStateMonitor {
    void addListener(ForegroundStateListener listener) {
        Runnable register = () -> ProcessLifecycleOwner.get().getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_START) {
                listener.onForegroundChanged(true);
            } else if (event == Lifecycle.Event.ON_STOP) {
                listener.onForegroundChanged(false);
            }
        });
        if (Looper.myLooper() == Looper.getMainLooper()) {
            register.run();
        } else {
            new Handler(Looper.getMainLooper()).post(register);
        }
    }
}

/** The executor the SDK runs background work on. */
final class BackgroundExecutor implements Executor {
    private final Executor delegate;

    BackgroundExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable task) {
        delegate.execute(task);
    }
}

/** A task of TaskScheduler, due at targetRun (wall-clock milliseconds). */
final class ScheduledTask {
    final TaskScheduler scheduler;
    final Runnable runnable;
    final long targetRun;
    ScheduledFuture future;

    ScheduledTask(TaskScheduler scheduler, Runnable runnable, long targetRun) {
        this.scheduler = scheduler;
        this.runnable = runnable;
        this.targetRun = targetRun;
    }

    /** Runs the task unless it already ran or was taken off the scheduler. */
    void runOnce() {
        synchronized (scheduler) {
            if (scheduler.pendingTasks.remove(future) == null) {
                return;
            }
        }
        runnable.run();
    }
}

/**
 * The scheduler's runnables: kind 12 runs a task when its delay has passed; kind 13, back in the
 * foreground, runs now every task already due, whose timer may have been held back meanwhile.
 */
final class IndexedRunnable implements Runnable {
    final int kind;
    final Object target;

    IndexedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 12) {
            ((ScheduledTask) target).runOnce();
            return;
        }
        TaskScheduler scheduler = (TaskScheduler) target;
        long now = System.currentTimeMillis();
        ArrayList<ScheduledTask> due = new ArrayList<>();
        synchronized (scheduler) {
            for (Map.Entry<ScheduledFuture, ScheduledTask> entry : scheduler.pendingTasks.entrySet()) {
                if (entry.getValue().targetRun <= now && entry.getKey().cancel(false)) {
                    due.add(entry.getValue());
                }
            }
        }
        for (ScheduledTask task : due) {
            task.runOnce();
        }
    }
}
