package unnamed;

/** Renderer stand-in for Compose's vertical Alignment: bias -1 top, 0 center, 1 bottom. */
public class VerticalAlign {
    public final float bias;

    public VerticalAlign(float bias) {
        this.bias = bias;
    }

    /** The offset of content of the given size in the given space. */
    public int align(int size, int space) {
        return Math.round((space - size) / 2F * (1F + bias));
    }
}
