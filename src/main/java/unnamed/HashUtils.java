/*
 * Small static helpers with no shared state: a thread-local context lookup, key normalising, hash
 * mixing for hashCode chains and string joining.
 */
package unnamed;

/** Helpers shared across the program. */
public final class HashUtils {
    private HashUtils() {
    }

    /** The context made current on this thread, or the root context. */
    public static CallContext currentContext() {
        CallContext context = CallContext.current.get();
        // A thread with no current context gets ROOT instead of null.
        return context != null ? context : CallContext.ROOT;
    }

    /** The key with its name trimmed of surrounding white space. */
    public static NormalizedKey normalize(ParamKey key) {
        // trim drops leading and trailing characters up to the space character, so " id " and "id"
        // normalise alike.
        return new NormalizedKey(key.name.trim());
    }

    /** Adds the float's hash to the running hash, then multiplies by the factor. */
    public static int mixFloat(float value, int hash, int factor) {
        // Float.hashCode uses the float's bits, so 0.0f and -0.0f mix differently; mixFloat(0.0f,
        // 1, 31) gives 31.
        return (Float.hashCode(value) + hash) * factor;
    }

    /** Adds the value's hash (0 for null) to the running hash, then multiplies by the factor. */
    public static int hashField(Object value, int hash, int factor) {
        // Example: hashField(null, 2, 31) gives 62; like mixFloat, the product wraps on int
        // overflow.
        return ((value == null ? 0 : value.hashCode()) + hash) * factor;
    }

    /** The five parts joined in order. */
    public static String concat(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    /** Appends the four parts in order. */
    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first).append(second).append(third).append(fourth);
    }
}
