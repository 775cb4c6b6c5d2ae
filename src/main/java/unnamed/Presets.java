/*
 * Holds one mutable static int of option bits, zero until assigned.
 */
package unnamed;

/** Shared option bits (none set by default). */
public final class Presets {
    private Presets() {}

    public static int flags;
}
