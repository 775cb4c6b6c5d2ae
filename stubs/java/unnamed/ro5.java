package unnamed;

import android.util.Log;

/** Stand-in for the ads SDK's log (not served): warnings go to the platform log. */
public final class ro5 {
    private ro5() {
    }

    public static void e0(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void d0(String message) {
        Log.w("Ads", message);
    }
}
