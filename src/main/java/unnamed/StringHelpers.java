/*
 * Helpers for building texts and for one step of a data-class hash.
 */
package unnamed;

/** String building helpers. */
public final class StringHelpers {
    private StringHelpers() {}

    /** Appends the value and the closing character, and returns the text. */
    public static String appendAndClose(StringBuilder builder, int value, char close) {
        return builder.append(value).append(close).toString();
    }

    /** One step of a data class's hash: (hash + the text's hash) * factor. */
    public static int hashStep(String text, int hash, int factor) {
        // The int arithmetic wraps on overflow. For example, hash 1, text "a" (hash 97) and factor
        // 31 give (1 + 97) * 31 = 3038.
        return (hash + text.hashCode()) * factor;
    }

    /** A builder holding the five texts in order. */
    public static StringBuilder startBuilder(String a, String b, String c, String d, String e) {
        // Returns the builder unfinished so the caller can append more.
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }
}
