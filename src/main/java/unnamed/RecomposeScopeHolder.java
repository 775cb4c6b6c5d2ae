/*
 * Links a recompose scope to its owning composition through one public field.
 */
package unnamed;

/** A recompose scope and the composition that owns it (null once it is disposed). */
public final class RecomposeScopeHolder {
    public CompositionOwner owner;
}
