/*
 * Two reporting helpers. reportNull always throws NullPointerException with the given message.
 * reportError logs at error level, with a fresh Throwable for the stack trace.
 */
package unnamed

/** Reports a value that may not be null where it is about to be used, by throwing. */
object ErrorLogger {
    @JvmStatic
    fun reportNull(message: String): Nothing = throw NullPointerException(message)

    /** Reports a misuse that the caller goes on from (logged with where it happened, not thrown). */
    @JvmStatic
    fun reportError() {
        android.util.Log.e("ErrorLogger", "error reported", Throwable())
    }
}
