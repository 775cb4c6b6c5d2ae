package unnamed;

/** Renderer stand-in for Compose's columnMeasurePolicy. */
public final class ColumnPolicies {
    private ColumnPolicies() {}

    public static ColumnPolicy columnMeasurePolicy(Object arrangement, HorizontalAlign alignment, Composer composer, int changed) {
        // Builds a new policy on every call and ignores composer and changed, unlike Compose,
        // whose columnMeasurePolicy remembers one per arrangement and alignment.
        return new ColumnPolicy(arrangement, alignment);
    }

    public static ColumnPolicy column(Object arrangement, HorizontalAlignment alignment, Composer composer, int changed) {
        return new ColumnPolicy(arrangement, (HorizontalAlign) alignment);
    }
}
