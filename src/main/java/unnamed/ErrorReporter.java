/*
 * Static error helpers. fail throws IllegalArgumentException, while reportError and both report
 * overloads only log at error level under one tag. toAudioFocusRequest casts an untyped request.
 */
package unnamed;

import android.media.AudioFocusRequest;
import android.util.Log;

/** Reports errors that the program notes and goes on from; also holds other shared static helpers. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    /** A failed requirement. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void reportError(String message) {
        Log.e("ErrorReporter", message);
    }

    public static void report(String message) {
        reportError(message);
    }

    /** Logs an error that was caught and gone on from. */
    public static void report(Throwable error) {
        // String.valueOf turns a null message into the text "null", so an exception without a
        // message still logs, with its stack trace attached.
        Log.e("ErrorReporter", String.valueOf(error.getMessage()), error);
    }

    /** The platform focus request that AudioFocusController keeps untyped (API 26 and up). */
    public static AudioFocusRequest toAudioFocusRequest(Object request) {
        // Throws ClassCastException when the object is not an AudioFocusRequest.
        return (AudioFocusRequest) request;
    }
}
