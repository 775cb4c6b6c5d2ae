/*
 * Reads alignment line positions from a measure result, returning Integer.MIN_VALUE for an absent
 * line so that a real position of 0 stays distinguishable.
 */
package unnamed;

/** Alignment line lookups. */
public final class Measures {
    private Measures() {}

    /** The line's position in the coordinator's own measure result, or Integer.MIN_VALUE when it has none. */
    public static int defaultPosition(LayoutNodeBase coordinator, Alignment line) {
        Object position = coordinator.getMeasureResult().getAlignmentLines().get(line);
        return position != null ? (Integer) position : Integer.MIN_VALUE;
    }
}
