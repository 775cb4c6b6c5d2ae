/*
 * Joins three strings and compares regions of two character sequences, with or without case.
 */
package unnamed;

/** String helpers (Kotlin's text functions). */
public final class Strings {
    private Strings() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** Whether length characters of text from offset equal those of other from otherOffset. */
    public static boolean regionMatches(CharSequence text, int offset, CharSequence other, int otherOffset, int length,
            boolean ignoreCase) {
        // A region that starts before either sequence or runs past its end gives false instead of
        // throwing. For example, text "abc" with offset 2 and length 2 fails, because 2 > 3 - 2.
        if (otherOffset < 0 || offset < 0 || offset > text.length() - length || otherOffset > other.length() - length) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            // With ignoreCase, Kotlin's char equality also matches upper- and lower-case forms.
            if (!kotlin.text.CharsKt.equals(text.charAt(offset + i), other.charAt(otherOffset + i), ignoreCase)) {
                return false;
            }
        }
        return true;
    }
}
