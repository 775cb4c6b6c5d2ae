/*
 * isError is only an instanceof ErrorType test, so a flexible type with error bounds returns
 * false.
 */
package unnamed;

/** Error types (kotlin-reflect's KotlinTypeKt.isError): types that could not be resolved. */
public final class TypeErrors {
    private TypeErrors() {}

    public static boolean isError(TypeRef type) {
        return type instanceof ErrorType;
    }
}
