/*
 * A Runnable with two behaviours, chosen by mode, over a shared InitializationTracker. Mode 0
 * finishes initialization: under the status log's lock it records an init_finished event at most
 * once when the flag is on and sends every pending event to the sink. It then notifies the
 * dispatcher and marks the tracker finished. Any other mode acts as a timeout: if the tracker has
 * not completed, it records a timeout status with the elapsed time, logs and dispatches a timeout
 * event, and fails the tracker's result.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class DelayedTask implements Runnable {
    public final int mode;
    public final InitializationTracker owner;

    public DelayedTask(InitializationTracker tracker, int i) {
        this.mode = i;
        this.owner = tracker;
    }

    private final void runInitFinished() {
        InitializationTracker tracker = this.owner;
        StatusEventLog statusLog = tracker.statusLog;
        synchronized (statusLog) {
            FlagKey flag = FeatureFlags.LOG_INIT_FINISHED;
            // initLogged limits this block to one run per status log, even if several mode-0 tasks
            // run.
            if ((Boolean) AdsRuntime.INSTANCE.flags.get(flag) && !statusLog.initLogged) {
                HashMap event = statusLog.baseEvent();
                event.put("action", "init_finished");
                ArrayList pending = statusLog.pendingEvents;
                pending.add(event);
                // Every pending event is sent, both the ones queued earlier and the new
                // init_finished one. The list is not cleared here.
                for (Map map : (ArrayList<Map>) pending) {
                    statusLog.sink.send(map);
                }
                statusLog.initLogged = true;
            }
        }
        // The dispatcher is notified and the finished flag is set outside the lock, whether or not
        // the event was logged.
        tracker.dispatcher.notifyInitialized();
        tracker.initFinished = true;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                runInitFinished();
                return;
            default:
                InitializationTracker tracker = this.owner;
                // The completed check runs under the tracker's monitor, so it is atomic with
                // respect to any other code that synchronizes on the tracker.
                synchronized (tracker) {
                    if (!tracker.completed) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        // Elapsed time is elapsedRealtime milliseconds minus tracker.startTime,
                        // narrowed to int. For example, 5000 and 2000 give a duration of 3000.
                        tracker.updateStatus("com.google.android.gms.ads.MobileAds", (int) (elapsedRealtime - tracker.startTime), "Timeout.", false);
                        tracker.statusLog.logAdapterEvent("com.google.android.gms.ads.MobileAds", "timeout");
                        tracker.dispatcher.onAdapterEvent("com.google.android.gms.ads.MobileAds", "timeout");
                        tracker.result.setException(new Exception());
                    }
                }
                return;
        }
    }
}
