package unnamed;

import android.util.Log;

/** Stand-in for static helpers under one short name (not served): the ads SDK's log (warnings go to the platform log), and two rows of ComposeUtils' composables. */
public final class ro5 {
    private ro5() {
    }

    public static void e0(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void d0(String message) {
        Log.w("Ads", message);
    }

    /** Renderer stand-in for the row of the show on now (live mark, name, time, detail): shows nothing. */
    public static void f(boolean isLive, boolean highlighted, String name, String time, String detail, Callback0 onClick,
            Theme modifier, Object style, Composer composer, int changed) {
    }

    /** Renderer stand-in for the row shown when no show is on: shows nothing. */
    public static void g(Theme modifier, Composer composer, int changed) {
    }
}
