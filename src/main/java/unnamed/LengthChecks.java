/*
 * Formats a message about an oversize length and hands it to ErrorReporter.
 */
package unnamed;

/** Reports a length that is larger than the size it must fit in. */
public final class LengthChecks {
    private LengthChecks() {
    }

    public static void reportLength(int capacity, int length, int size) {
        // capacity only presizes the StringBuilder. Example: length 12 and size 8 give "Length too
        // large: 12 > 8".
        ErrorReporter.reportError(new StringBuilder(capacity).append("Length too large: ").append(length)
                .append(" > ").append(size).toString());
    }
}
