package unnamed;

/** String building helpers. */
public final class StringHelpers {
    private StringHelpers() {}

    /** Appends the value and the closing character, and returns the text. */
    public static String appendAndClose(StringBuilder builder, int value, char close) {
        return builder.append(value).append(close).toString();
    }
}
