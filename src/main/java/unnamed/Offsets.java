/*
 * Both coordinates share one long, so comparing the longs compares x and y together.
 */
package unnamed;

/** Packed int offsets: x in the high 32 bits, y in the low 32. */
public final class Offsets {
    private Offsets() {}

    public static boolean equal(long first, long second) {
        return first == second;
    }
}
