/*
 * Four immutable values, given to the constructor in start, top, end, bottom order, the same order
 * as the fields.
 */
package unnamed;

/** Padding on each side, in dp (Compose's PaddingValues); start and end follow the layout direction. */
public final class PaddingSpec {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public PaddingSpec(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
