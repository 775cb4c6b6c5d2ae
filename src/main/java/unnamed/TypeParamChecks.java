package unnamed;

import java.util.HashSet;
import java.util.Set;

/** Checks on type parameters (kotlin-reflect's TypeUtils). */
public final class TypeParamChecks {
    private TypeParamChecks() {}

    /**
     * Whether the parameter's bounds refer back to it, directly or through other type parameters,
     * as in T : Comparable<T>. selfConstructor and defaults are the optional arguments' values.
     */
    public static boolean hasRecursiveBounds(TypeParamDescriptor parameter, Object selfConstructor, int defaults) {
        return refersTo(parameter, parameter, new HashSet<>());
    }

    private static boolean refersTo(TypeParamDescriptor target, TypeParamDescriptor current, Set<TypeParamDescriptor> visited) {
        if (!visited.add(current)) {
            return false;
        }
        for (TypeRef bound : current.getUpperBounds()) {
            ClassifierRef classifier = bound.getConstructor().getDescriptor();
            if (classifier == target) {
                return true;
            }
            if (classifier instanceof TypeParamDescriptor && refersTo(target, (TypeParamDescriptor) classifier, visited)) {
                return true;
            }
        }
        return false;
    }
}
