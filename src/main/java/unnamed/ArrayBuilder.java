/*
 * Collects elements in a growable array for a subclass's buildCollection. While shared is set, the
 * next add writes to a copy, so that add leaves an array already handed out as it was.
 */
package unnamed;

import java.util.Arrays;

/**
 * A collection builder that keeps its elements in an array. shared marks the array as handed to a
 * built collection, so the next change copies it first. Nulls are let in; build checks them.
 */
public abstract class ArrayBuilder extends CollectionBuilder {
    public Object[] elements;
    public int size;
    public boolean shared;

    public ArrayBuilder(int initialCapacity) {
        this.elements = new Object[initialCapacity];
    }

    public ArrayBuilder addElement(Object element) {
        if (elements.length < size + 1) {
            // Growth copies with copyOf, which also unshares; capacity 4 grows to 4 + 2 + 1 = 7,
            // and capacity 0 to 1.
            elements = Arrays.copyOf(elements, Math.max(size + 1, elements.length + (elements.length >> 1) + 1));
        } else if (shared) {
            elements = elements.clone();
        }
        shared = false;
        elements[size++] = element;
        return this;
    }

    public abstract ImmutableCollectionBase buildCollection();
}
