package unnamed;

/** Stand-in for the Cast SDK's analytics logging (not served): start() starts it, which is not rebuilt. */
public final class CastLogging {
    private CastLogging() {
    }

    public static void start() {
    }
}
