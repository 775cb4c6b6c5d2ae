/*
 * Tree-traversal callback with two behaviours chosen by the constructor. Mode 0 checks
 * drag-and-drop nodes at the start of a session; mode 1 looks for a node that stops traversal and
 * records that result in the shared BooleanBox.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class DragTargetCallback extends Lambda<Object> implements UnaryFunction {

    // 0: resets drag-and-drop targets at session start; 1: stops at a node that blocks traversal.
    public final int mode;
    /**
     * Shared result box; mode 1 sets it to false when it cancels the traversal.
     */
    public final BooleanBox traversalFlag;

    public DragTargetCallback(DragInput input, DragDropNode node, BooleanBox booleanBox) {
        super(1);
        this.mode = 0;
        this.traversalFlag = booleanBox;
    }

    @Override
    public final Object invoke(Object traversableNode) {
        switch (mode) {
            case 0: {
                DragDropNode node = (DragDropNode) traversableNode;
                // Detached nodes are skipped together with their whole subtree.
                if (!node.isAttached) {
                    return TraversalAction.SkipSubtreeAndContinueTraversal;
                }
                // A non-null self reference is reported through Failures.illegalState; the
                // reference is then set to null.
                if (node.targetReference != null) {
                    Failures.illegalState("DragAndDropTarget self reference must be null at the start of a drag and drop session");
                }
                node.targetReference = null;
                traversalFlag.value = traversalFlag.value;
                return TraversalAction.ContinueTraversal;
            }
            default: {
                if (((TraversalNode) traversableNode).stopsTraversal) {
                    traversalFlag.value = false;
                    return TraversalAction.CancelTraversal;
                }
                return TraversalAction.ContinueTraversal;
            }
        }
    }

    public DragTargetCallback(BooleanBox booleanBox) {
        super(1);
        this.mode = 1;
        this.traversalFlag = booleanBox;
    }
}
