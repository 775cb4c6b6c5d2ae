package unnamed;

/** kotlin-reflect's Variance of a type parameter or projection. */
public enum VarianceKind {
    INVARIANT,
    IN_VARIANCE,
    OUT_VARIANCE
}
