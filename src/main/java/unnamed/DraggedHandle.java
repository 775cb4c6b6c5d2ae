/*
 * Tells which of the three text-field handles a drag moves.
 */
package unnamed;

/** The handle being dragged in a text field. */
public enum DraggedHandle {
    Cursor,
    SelectionStart,
    SelectionEnd
}
