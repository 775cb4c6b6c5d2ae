/*
 * Pairs styled text with a selection packed into one long, keeping both selection ends inside the
 * text.
 */
package unnamed;

/** A text field's value (Compose's TextFieldValue): the text and the selection as a packed range. */
public final class InputValue {
    public final StyledString text;
    public final long selection;

    public InputValue(StyledString text, long selection) {
        int length = text.text.length();
        this.text = text;
        // The high and low 32 bits are clamped separately to 0..length. For text "abc", ends of -2
        // and 9 become 0 and 3, and reversed ends stay reversed.
        this.selection = RangePacking.pack(RangeMath.clamp((int) (selection >> 32), 0, length),
                RangeMath.clamp((int) selection, 0, length));
    }

    /** A copy with the given parts; bit 0 of defaults keeps the text, bit 1 the selection. */
    public static InputValue copy(InputValue value, StyledString text, long selection, int defaults) {
        // Every copy passes through the constructor, so a kept selection is clamped again against
        // the new text.
        return new InputValue((defaults & 1) != 0 ? value.text : text, (defaults & 2) != 0 ? value.selection : selection);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof InputValue && ((InputValue) o).selection == selection && ((InputValue) o).text.equals(text);
    }

    @Override
    public int hashCode() {
        return text.hashCode() * 31 + Long.hashCode(selection);
    }

    @Override
    public String toString() {
        return "TextFieldValue(text='" + text + "', selection=" + PackedTextRange.asString(selection) + ")";
    }
}
