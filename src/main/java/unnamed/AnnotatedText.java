/*
 * Immutable holder of a string; toString returns the text unchanged.
 */
package unnamed;

/** A node's text as the semantics hold it (Compose's AnnotatedString): its plain text. */
public final class AnnotatedText {
    public final String text;

    public AnnotatedText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
