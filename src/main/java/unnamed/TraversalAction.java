/*
 * Three outcomes: keep walking, skip the node's children, or stop the whole walk.
 */
package unnamed;

/** What a node-tree walk does after visiting a node. */
public enum TraversalAction {
    ContinueTraversal,
    SkipSubtreeAndContinueTraversal,
    CancelTraversal
}
