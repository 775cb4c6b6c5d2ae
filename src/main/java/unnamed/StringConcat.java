/*
 * Starts a builder from a text, finishes one with a text and a character, or joins three or four
 * strings. A null string joins as "null", but new StringBuilder throws on a null start.
 */
package unnamed;

/** String building helpers as the compiler emits them for concatenation. */
public final class StringConcat {
    private StringConcat() {}

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String appendToString(StringBuilder builder, String text, char last) {
        return builder.append(text).append(last).toString();
    }

    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    public static String concat4(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }
}
