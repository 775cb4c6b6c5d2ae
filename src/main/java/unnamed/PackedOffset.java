package unnamed;

/** PointOffset's packed-offset helpers under another name. */
public final class PackedOffset extends PointOffset {
    private PackedOffset() {
        super(0L);
    }
}
