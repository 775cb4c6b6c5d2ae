/*
 * Compares packed sizes as raw longs, so they are equal only when width and height both match.
 */
package unnamed;

/** Packed int sizes: width in the high 32 bits, height in the low 32. */
public final class IntSizes {
    private IntSizes() {}

    public static boolean equal(long first, long second) {
        return first == second;
    }
}
