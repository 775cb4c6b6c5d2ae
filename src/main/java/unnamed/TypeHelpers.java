/*
 * equal defers to Moshi's Types.equals. typeToString prints a Class by its binary name, such as
 * java.util.Map$Entry, and any other type by toString.
 */
package unnamed;

import com.squareup.moshi.Types;
import java.lang.reflect.Type;

/** Equality and names of reflected types (Moshi's). */
public final class TypeHelpers {
    private TypeHelpers() {
    }

    public static boolean equal(Type a, Type b) {
        return Types.equals(a, b);
    }

    public static String typeToString(Type type) {
        return type instanceof Class ? ((Class<?>) type).getName() : type.toString();
    }
}
