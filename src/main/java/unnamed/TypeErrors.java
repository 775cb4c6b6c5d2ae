package unnamed;

/** Error types (kotlin-reflect's KotlinTypeKt.isError): a type whose constructor stands for no classifier. */
public final class TypeErrors {
    private TypeErrors() {}

    public static boolean isError(TypeRef type) {
        return type.getConstructor().getDescriptor() == null;
    }
}
