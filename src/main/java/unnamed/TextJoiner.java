/*
 * Concatenates the parts with no separator, so join("a", "b") gives "ab".
 */
package unnamed;

/** Joins text pieces. */
public final class TextJoiner {
    private TextJoiner() {
    }

    public static String join(String... parts) {
        return String.join("", parts);
    }
}
