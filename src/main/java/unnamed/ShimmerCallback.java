/*
 * Reads the shimmer's colour afresh on every invoke and wraps it in a new ColorValue, so the box
 * follows the shimmer as its colour changes.
 */
package unnamed;

/** The colour provider of a loading placeholder box: the shimmer's current colour. */
public final class ShimmerCallback implements NoArgCallback {
    private final ShimmerState shimmer;
    public final int kind;

    public ShimmerCallback(ShimmerState shimmer, int kind) {
        this.shimmer = shimmer;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new ColorValue(shimmer.color);
    }
}
