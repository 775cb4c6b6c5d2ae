package unnamed;

import android.util.Log;

/** Reports errors that the program notes and goes on from. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void reportError(String message) {
        Log.e("ErrorReporter", message);
    }
}
