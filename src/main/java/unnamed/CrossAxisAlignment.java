package unnamed;

/** Where a row or column places a child across its main axis. */
public abstract class CrossAxisAlignment {
    /** The cross-axis offset of a child of the given size in the given space. */
    public abstract int align(int size, int space, LayoutDirection layoutDirection);
}
