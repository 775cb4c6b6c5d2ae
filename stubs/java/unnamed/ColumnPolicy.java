package unnamed;

/** Renderer stand-in for a Column's measure policy: how it arranges and aligns its children. */
public class ColumnPolicy implements LayoutPolicy {
    public final Object arrangement;
    public final HorizontalAlign alignment;

    public ColumnPolicy(Object arrangement, HorizontalAlign alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }
}
