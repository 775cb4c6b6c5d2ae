/*
 * Wraps one type as a type argument whose other answers are fixed here (invariant, never a star
 * projection), so only the wrapped type differs between instances.
 */
package unnamed;

/** A type argument without variance (kotlin-reflect's TypeProjectionImpl): the type it projects. */
public class SimpleProjection implements TypeArgumentRef {
    public final UnwrappedTypeRef type;

    public SimpleProjection(UnwrappedTypeRef type) {
        this.type = type;
    }

    @Override
    public UnwrappedTypeRef getType() {
        return type;
    }

    @Override
    public VarianceKind getProjectionKind() {
        return VarianceKind.INVARIANT;
    }

    @Override
    public boolean isStarProjection() {
        return false;
    }
}
