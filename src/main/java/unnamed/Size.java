/*
 * A base type with one public packed size field: width 3 and height 5 are stored as (3L << 32) |
 * 5.
 */
package unnamed;

/** Something measured and placeable (Compose's Placeable): its measured size, width in the high 32 bits, height in the low. */
public abstract class Size {
    public long measuredSize;
}
