package unnamed;

/** Element mappings. */
public final class Mappers {
    private Mappers() {}

    /** An element's name (its type's qualified name). */
    public static Object convert(Element element) {
        return KtUtils.nameOf(element);
    }
}
