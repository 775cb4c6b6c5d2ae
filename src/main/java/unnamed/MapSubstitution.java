/*
 * Looks up a type's replacement by the type's constructor alone, so types sharing one constructor
 * get the same projection whatever their arguments, and an absent constructor yields null.
 */
package unnamed;

import java.util.Map;

/** Replaces types by their constructor (kotlin-reflect's TypeConstructorSubstitution.createByConstructorsMap). */
public final class MapSubstitution implements Substitution {
    public final int kind;
    private final Map<?, ?> byConstructor;

    public MapSubstitution(int kind, Map<?, ?> byConstructor) {
        this.kind = kind;
        this.byConstructor = byConstructor;
    }

    @Override
    public SimpleProjection get(TypeRef key) {
        return (SimpleProjection) byConstructor.get(key.getConstructor());
    }
}
