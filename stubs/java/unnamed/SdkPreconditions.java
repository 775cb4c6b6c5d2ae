package unnamed;

/** Stand-in for the SDK's checks (not served). */
public final class SdkPreconditions {
    private SdkPreconditions() {
    }

    /** Throws NullPointerException for null. */
    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
