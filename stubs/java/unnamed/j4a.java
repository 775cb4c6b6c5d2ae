package unnamed;

/** Stand-in for the Cast SDK's checks (not served). */
public final class j4a {
    private j4a() {
    }

    /** Throws NullPointerException for null. */
    public static Object G(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
