/*
 * Writes a message about a survivable misuse to the platform error log under the tag "Compose".
 */
package unnamed;

import android.util.Log;

/** Reports a misuse that the program survives. */
public final class Logger {
    private Logger() {}

    public static void report(String message) {
        Log.e("Compose", message);
    }
}
