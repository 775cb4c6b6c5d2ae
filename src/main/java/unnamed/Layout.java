/*
 * Adds to Size a public flag, false by default, for alignment-only placement passes.
 */
package unnamed;

/** A placeable that can run a placement pass only to read alignment lines. */
public abstract class Layout extends Size {
    public boolean placingForAlignment;
}
