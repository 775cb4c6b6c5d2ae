package unnamed;

/** Renderer stand-in for a Compose rounded-corner shape: corner size in dp, or in percent of the shorter side. */
public class ShapeValue {
    public final float cornerSize;
    public final boolean percent;

    public ShapeValue(float cornerSize, boolean percent) {
        this.cornerSize = cornerSize;
        this.percent = percent;
    }
}
