package unnamed;

public interface Releasable {
    void release();

    /** Whether a reader of the given kind (1: composition) has read it since it was last released. */
    boolean canRelease(int readerKind);
}
