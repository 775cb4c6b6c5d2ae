/*
 * Two constants for the horizontal direction of layout, left-to-right first.
 */
package unnamed;

/** The direction in which layout runs: left to right, or right to left. */
public enum LayoutDirection {
    Ltr,
    Rtl
}
