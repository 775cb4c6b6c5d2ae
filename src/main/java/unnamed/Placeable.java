/*
 * Each instance gets its own fresh Table for the alignment line positions.
 */
package unnamed;

/** A layout's measurement in a lookahead pass, with the alignment line positions it found. */
public class Placeable extends Layout {
    public final Table alignmentLines = new Table();
}
