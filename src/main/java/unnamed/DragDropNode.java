/*
 * Mutable state of a drag-and-drop node: whether it is attached, and where it delivers events.
 */
package unnamed;

/** A drag-and-drop target node in the tree walk at the start of a session. */
public class DragDropNode {
    public boolean isAttached;
    /** The target this node currently delivers drag events to, if any. */
    public Object targetReference;
}
