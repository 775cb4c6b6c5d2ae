/*
 * A single public flag, false until set, marks the node that ends the walk.
 */
package unnamed;

/** A node in a tree walk; one that stops traversal ends the walk. */
public class TraversalNode {
    public boolean stopsTraversal;
}
