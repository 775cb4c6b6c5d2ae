package unnamed;

/** Renderer stand-in for a Row's measure policy: how it arranges and aligns its children. */
public class RowPolicy {
    public final Object arrangement;
    public final VerticalAlign alignment;

    public RowPolicy(Object arrangement, VerticalAlign alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }
}
