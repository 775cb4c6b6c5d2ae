package unnamed;

/** How a raw selection is widened (Compose's SelectionAdjustment). */
public interface AdjustmentMode {
    /** The adjusted range for the raw packed range in the laid-out text. */
    long adjust(LayoutResultProxy layout, long raw);
}
