/*
 * Wraps a KClass and answers with its names. Equality and hash follow the wrapped KClass, so two
 * wrappers of one class are equal and work as map keys.
 */
package unnamed;

import kotlin.reflect.KClass;

/** A Kotlin class reference (KClass) with the names callers ask for. */
public final class KClassRef {
    public final KClass<?> kotlinClass;

    public KClassRef(KClass<?> kotlinClass) {
        this.kotlinClass = kotlinClass;
    }

    /** The fully qualified name; null for local and anonymous classes. */
    public String qualifiedName() {
        return kotlinClass.getQualifiedName();
    }

    /**
     * Null for anonymous classes.
     */
    public String simpleName() {
        return kotlinClass.getSimpleName();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KClassRef && ((KClassRef) other).kotlinClass.equals(kotlinClass);
    }

    @Override
    public int hashCode() {
        return kotlinClass.hashCode();
    }
}
