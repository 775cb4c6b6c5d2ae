/*
 * Holds a pair of alignments in final fields: horizontal for the moved-up label and expanded for
 * the resting one, which AlignmentUtil.fallback returns.
 */
package unnamed;

/** A text field label's horizontal alignment: once it has moved up, and while it sits in the field. */
public final class AlignmentSpec {
    public final HorizontalAlignment horizontal;
    public final HorizontalAlignment expanded;

    public AlignmentSpec(HorizontalAlignment horizontal, HorizontalAlignment expanded) {
        this.horizontal = horizontal;
        this.expanded = expanded;
    }
}
