/*
 * Children sit in a NodeVector over a 16-slot array, and the list is empty when the vector's size
 * is zero.
 */
package unnamed;

/** The children of a layout node, in order, over their vector. */
public final class ChildList {
    public final NodeVector vector = new NodeVector(new Object[16]);

    public boolean isEmpty() {
        return vector.size == 0;
    }
}
