/*
 * Builds packed text ranges by rejecting negative ends and handing both ends to
 * QueueNodeBase.packInts.
 */
package unnamed;

/** Packs a text range: start in the high 32 bits, end in the low 32 bits (Compose's TextRange). */
public final class RangePacking {
    private RangePacking() {}

    public static long pack(int start, int end) {
        if (start < 0 || end < 0) {
            throw new IllegalArgumentException("start and end cannot be negative. [start: " + start + ", end: " + end + "]");
        }
        // No order is required, only non-negative ends. For example, pack(5, 2) is accepted and
        // gives 0x0000000500000002.
        return QueueNodeBase.packInts(start, end);
    }
}
