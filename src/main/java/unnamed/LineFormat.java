/*
 * Holds newline and indent strings plus a pretty-print flag, and rejects any newline or indent
 * that contains other characters. EMPTY is a shared instance with both strings empty and pretty
 * printing off.
 */
package unnamed;

public final class LineFormat {
    public static final LineFormat EMPTY;
    public final String indent;
    public final String newline;
    public final boolean prettyPrint;

    static {
        new LineFormat("\n", "  ", true);
        EMPTY = new LineFormat("", "", false);
    }

    public LineFormat(String newline, String indent, boolean prettyPrint) {
        // The regex accepts an empty string as well as any mix of \r and \n.
        if (!newline.matches("[\r\n]*")) {
            ErrorHelper.illegalArgument("Only combinations of \\n and \\r are allowed in newline.");
            throw null;
        }
        // Fields are set only after both checks pass, so no instance is built with an invalid
        // newline or indent.
        if (indent.matches("[ \t]*")) {
            this.newline = newline;
            this.indent = indent;
            this.prettyPrint = prettyPrint;
            return;
        }
        ErrorHelper.illegalArgument("Only combinations of spaces and tabs are allowed in indent.");
        throw null;
    }
}
