package unnamed;

/** Renderer stand-in for Compose's rowMeasurePolicy. */
public final class RowPolicies {
    private RowPolicies() {}

    public static RowPolicy rowMeasurePolicy(Object arrangement, VerticalBiasAlignment alignment, Composer composer, int changed) {
        // Builds anew; Compose remembers it.
        return new RowPolicy(arrangement, alignment);
    }
}
