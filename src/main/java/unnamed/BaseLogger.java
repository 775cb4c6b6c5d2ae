/*
 * Funnels each level method into prepareLog, which formats only when arguments are given and
 * passes the text to the subclass's logAssertion with a null tag.
 */
package unnamed;

import android.util.Log;

/** A log tree: formats a message with its arguments and hands it to logAssertion. */
public abstract class BaseLogger {
    public void logVerbose(String message, Object... args) {
        prepareLog(Log.VERBOSE, message, args);
    }

    public void logInfo(String message, Object... args) {
        prepareLog(Log.INFO, message, args);
    }

    /** Writes one formatted message; tag may be null. */
    public abstract void logAssertion(String tag, int priority, String message);

    private void prepareLog(int priority, String message, Object[] args) {
        // Without arguments the message goes out as it is, so a literal '%' in it is never read as
        // a format specifier.
        logAssertion(null, priority, args.length == 0 ? message : String.format(message, args));
    }
}
