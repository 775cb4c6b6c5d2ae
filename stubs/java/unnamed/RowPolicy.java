package unnamed;

/** Renderer stand-in for a Row's measure policy: how it arranges and aligns its children. */
public class RowPolicy {
    public final Object arrangement;
    public final VerticalBiasAlignment alignment;

    public RowPolicy(Object arrangement, VerticalBiasAlignment alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }
}
