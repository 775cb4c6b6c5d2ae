/*
 * Compares the current thread's Looper with the main Looper; a thread with no Looper gets null and
 * so counts as off the main thread.
 */
package unnamed;

import android.os.Looper;

/** Which thread a call runs on. */
public final class ThreadChecks {
    private ThreadChecks() {
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /** Throws IllegalStateException with message off the main thread. */
    public static void checkMainThread(String message) {
        if (!isMainThread()) {
            throw new IllegalStateException(message);
        }
    }
}
