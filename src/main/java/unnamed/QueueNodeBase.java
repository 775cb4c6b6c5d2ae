package unnamed;

/** Packing helpers. */
public final class QueueNodeBase {
    private QueueNodeBase() {}

    /** First value in the high 32 bits, second in the low 32 bits. */
    public static long packInts(int first, int second) {
        return ((long) first << 32) | (second & 0xFFFFFFFFL);
    }
}
