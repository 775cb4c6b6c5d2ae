/*
 * Forwards every lookup to the wrapped substitution unchanged. kind is only stored and plays no
 * part in get.
 */
package unnamed;

/** A substitution that hands every lookup on to the one it wraps (kotlin-reflect's DelegatedTypeSubstitution). */
public final class WrappedSubstitution implements Substitution {
    private final Substitution delegate;
    public final int kind;

    public WrappedSubstitution(Substitution delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public SimpleProjection get(TypeRef key) {
        // Returns exactly what the delegate returns, including null.
        return delegate.get(key);
    }
}
