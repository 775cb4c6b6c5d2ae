/*
 * Immutable layout settings for a text field, with a static helper that places an item vertically
 * inside the field.
 */
package unnamed;

/** A text field's layout settings: label alignment, content padding (dp), icon gap (dp), single line. */
public final class FieldLayout {
    public final AlignmentSpec alignment;
    public final PaddingSpec contentPadding;
    public final float iconGap;
    public final boolean centerVertically;

    public FieldLayout(AlignmentSpec alignment, PaddingSpec contentPadding, float iconGap, boolean centerVertically) {
        this.alignment = alignment;
        this.contentPadding = contentPadding;
        this.iconGap = iconGap;
        this.centerVertically = centerVertically;
    }

    /**
     * The y of an item in the field: centred when the field is single-line, else at the top padding,
     * below the label's lower half when there is a label.
     */
    public static int verticalOffset(int defaults, FieldLayout info, int height, int topPadding, MeasuredItem label,
            MeasuredItem item) {
        if (info.centerVertically) {
            // Height 56 and item height 24 give (56 - 24) / 2 = 16. A gap of 33 gives 16.5, which
            // Math.round turns into 17.
            return Math.round((height - item.height) / 2.0f);
        }
        // With a label, the item sits at the larger of topPadding and half the label's height:
        // topPadding 8 and label height 20 give 10. Without a label it sits at topPadding.
        return label != null ? Math.max(topPadding, label.height / 2) : topPadding;
    }
}
