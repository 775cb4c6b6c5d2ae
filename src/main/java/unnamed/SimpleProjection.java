package unnamed;

/** A type argument without variance (kotlin-reflect's TypeProjectionImpl): the type it projects. */
public class SimpleProjection {
    public final TypeRef type;

    public SimpleProjection(TypeRef type) {
        this.type = type;
    }
}
