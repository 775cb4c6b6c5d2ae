/*
 * A single callback that marks a scope and instance for recomposition.
 */
package unnamed;

/** The composition that owns recompose scopes: invalidating one recomposes it. */
public interface CompositionOwner {
    void invalidate(RecomposeScopeHolder scope, Object instance);
}
