/*
 * Three values; None means no handles are shown at all.
 */
package unnamed;

/** Which selection handles a text field shows. */
public enum HandleMode {
    None,
    Selection,
    Cursor
}
