/*
 * Static entry point that passes the recursive-bound question for a type parameter to the shared
 * TypeSystemOps.INSTANCE.
 */
package unnamed;

/** Checks on type parameters (kotlin-reflect's TypeUtils). */
public final class TypeParamChecks {
    private TypeParamChecks() {}

    /**
     * Whether the parameter's bounds mention it, as in T : Comparable<T>; selfConstructor (when
     * given) is a bound constructor that does not count. defaults marks the optional arguments.
     */
    public static boolean hasRecursiveBounds(TypeParamDescriptor parameter, Object selfConstructor, int defaults) {
        // selfConstructor must be null or a TypeConstructorRef; any other object makes this cast
        // throw ClassCastException.
        return TypeSystemOps.INSTANCE.hasRecursiveBounds(parameter, (TypeConstructorRef) selfConstructor);
    }
}
