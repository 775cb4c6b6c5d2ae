package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Firebase Crashlytics, which is not served: it records the errors it is handed. */
public final class CrashReporting {
    public static final List<Throwable> recorded = new ArrayList<>();

    private CrashReporting() {
    }

    public static void recordException(Throwable error) {
        // The exception is kept only in this list and never sent. Crashlytics would queue it for a
        // report.
        recorded.add(error);
    }
}
