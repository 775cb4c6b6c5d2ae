/*
 * Holds a static helper only; fallback always picks the spec's expanded alignment.
 */
package unnamed;

/** Label alignment helpers. */
public final class AlignmentUtil {
    private AlignmentUtil() {}

    /** The alignment of a label that sits in the field. */
    public static HorizontalAlignment fallback(AlignmentSpec spec) {
        return spec.expanded;
    }
}
