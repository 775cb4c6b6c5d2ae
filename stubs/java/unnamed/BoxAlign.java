package unnamed;

/** Renderer stand-in for Compose's two-dimensional bias Alignment: horizontal and vertical bias, -1 to 1. */
public final class BoxAlign {
    /**
     * Unlike Compose's BiasAlignment, this class only holds the biases and has no align method.
     */
    public final float horizontalBias;
    public final float verticalBias;

    public BoxAlign(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }
}
