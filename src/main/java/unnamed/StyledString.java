/*
 * Holds plain text and takes equality, hash and toString all from it, so two instances with the
 * same characters act as the same map key.
 */
package unnamed;

/** A text with styling (Compose's AnnotatedString); only its characters are read here. */
public final class StyledString {
    public final String text;

    public StyledString(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StyledString && ((StyledString) o).text.equals(text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        return text;
    }
}
