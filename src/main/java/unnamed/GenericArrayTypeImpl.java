/*
 * Represents an array type with a generic component, such as T[], as a GenericArrayType value
 * whose equality, hash and string form all follow its component type.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class GenericArrayTypeImpl implements GenericArrayType {
    public final Type componentType;

    public GenericArrayTypeImpl(final Type componentType) {
        this.componentType = componentType;
    }

    @Override
    public final boolean equals(final Object o) {
        // Any GenericArrayType implementation can compare equal; comparing the components is left
        // to TypeHelpers.
        return o instanceof GenericArrayType && TypeHelpers.equal(this, (GenericArrayType)o);
    }

    @Override
    public final Type getGenericComponentType() {
        return this.componentType;
    }

    @Override
    public final int hashCode() {
        return this.componentType.hashCode();
    }

    @Override
    public final String toString() {
        return TypeHelpers.typeToString(this.componentType) + "[]";
    }
}
