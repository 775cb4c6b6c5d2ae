/*
 * Holds a built request's data and target as final untyped fields, fixed once the constructor sets
 * them.
 */
package unnamed;

/** A built image request as the image composables check it: what to load and where the result goes. */
public final class ImageRequestData {
    public final Object data;
    public final Object target;

    public ImageRequestData(Object data, Object target) {
        this.data = data;
        this.target = target;
    }
}
