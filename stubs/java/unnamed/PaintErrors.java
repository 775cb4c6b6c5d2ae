package unnamed;

/** Failures of the Compose paint helpers. */
public final class PaintErrors {
    private PaintErrors() {}

    public static void fail(String message) {
        throw new UnsupportedOperationException(message);
    }
}
