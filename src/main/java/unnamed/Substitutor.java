/*
 * Replaces a type by running it through two substitutions in turn. Each step falls back to its own
 * input when its lookup returns null.
 */
package unnamed;

/** Applies substitutions to types (kotlin-reflect's TypeSubstitutor). */
public final class Substitutor {
    private final Substitution first;
    private final Substitution second;

    private Substitutor(Substitution first, Substitution second) {
        this.first = first;
        this.second = second;
    }

    /** The first substitution, then the second on its result. */
    public static Substitutor createChained(Substitution first, Substitution second) {
        return new Substitutor(first, second);
    }

    public TypeRef substitute(TypeRef type, VarianceKind variance) {
        SimpleProjection firstProjection = first.get(type);
        TypeRef result = firstProjection != null ? firstProjection.type : type;
        // The second lookup sees the first one's result, not the original type. If first maps A to
        // B and second maps B to C, then A becomes C; a type neither maps comes back unchanged.
        SimpleProjection secondProjection = second.get(result);
        return secondProjection != null ? secondProjection.type : result;
    }
}
