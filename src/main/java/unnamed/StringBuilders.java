/*
 * Appends two values to a builder the caller already holds and returns the whole text. The builder
 * keeps what was appended, so using it again continues from there.
 */
package unnamed;

/** Finishes a text begun in a StringBuilder. */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String appendAndBuild(StringBuilder builder, String text, int value) {
        return builder.append(text).append(value).toString();
    }

    public static String appendAndBuild(StringBuilder builder, String text, char last) {
        return builder.append(text).append(last).toString();
    }

    /** Appends the value and the closing character, and returns the text. */
    public static String endWithFloat(StringBuilder builder, float value, char close) {
        // The float is written as Java's Float.toString form, so 1.5f with ')' appends "1.5)".
        return builder.append(value).append(close).toString();
    }
}
