/*
 * The array may be longer than size; the slots from size onward are unused and kept null.
 */
package unnamed;

import java.util.Arrays;

/** A growable vector of nodes (Compose's MutableVector): content holds the first size elements. */
public class NodeVector {
    public Object[] content;
    public int size;

    public NodeVector(Object[] content) {
        this.content = content;
    }

    public void add(Object element) {
        // Growth doubles the array, with 16 as the smallest new length. An empty array of length 0
        // grows to 16, and a full array of 16 grows to 32.
        if (size == content.length) {
            content = Arrays.copyOf(content, Math.max(16, size * 2));
        }
        content[size++] = element;
    }

    /**
     * Copies only the first size elements of the child list's vector, in order, one add at a time.
     */
    public void addAll(ChildList children) {
        NodeVector other = children.vector;
        for (int i = 0; i < other.size; i++) {
            add(other.content[i]);
        }
    }

    public boolean isNotEmpty() {
        return size != 0;
    }

    public Object removeAt(int index) {
        Object removed = content[index];
        System.arraycopy(content, index + 1, content, index, size - index - 1);
        // The elements after index shift left by one, then the freed last slot is nulled. index
        // must be below size, or arraycopy throws.
        content[--size] = null;
        return removed;
    }
}
