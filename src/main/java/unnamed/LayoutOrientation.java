/*
 * Two constants naming a lazy layout's main axis, vertical first.
 */
package unnamed;

/** The main axis of a lazy layout. */
public enum LayoutOrientation {
    Vertical,
    Horizontal
}
