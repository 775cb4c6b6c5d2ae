/*
 * Starts a vector with capacity preallocated slots and a size of 0.
 */
package unnamed;

/** A node vector used as a stack for walking a subtree. */
public final class NodeStack extends NodeVector {
    public NodeStack(int capacity) {
        super(new Object[capacity]);
    }
}
