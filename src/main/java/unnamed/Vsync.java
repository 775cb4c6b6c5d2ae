/*
 * Holds the Handler that frame work runs on, plus one public slot for the task awaiting the next
 * frame.
 */
package unnamed;

import android.os.Handler;

/** Runs frame work on a thread's handler: the task pending for the next frame. */
public class Vsync {
    private final Handler handler;
    /**
     * Holds at most one task at a time and is null until something is assigned.
     */
    public VsyncTask pendingTask;

    public Vsync(Handler handler) {
        this.handler = handler;
    }

    public Handler getHandler() {
        return handler;
    }
}
