/*
 * Holds one integer adjustment, fixed at construction, for other code to read.
 */
package unnamed;

/** Adds the user's font weight adjustment to requested weights (Compose's AndroidFontResolveInterceptor). */
public final class WeightInterceptor {
    public final int adjustment;

    public WeightInterceptor(int adjustment) {
        this.adjustment = adjustment;
    }
}
