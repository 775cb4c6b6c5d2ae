/*
 * Wraps a MutableScatterSet. After every change it re-points keys and controlBytes at the set's
 * arrays, so scans of those public fields see the current contents.
 */
package unnamed;

import androidx.collection.MutableScatterSet;

/**
 * A set over androidx.collection's scatter set, whose keys and control bytes (eight slots a word)
 * callers scan directly.
 */
public final class ObjectSet {
    private final MutableScatterSet<Object> set = new MutableScatterSet<>();
    public Object[] keys;
    public long[] controlBytes;

    public ObjectSet() {
        sync();
    }

    public boolean add(Object element) {
        // add returns false when the element was already present, and then the set is unchanged.
        boolean added = set.add(element);
        sync();
        return added;
    }

    /** Adds an element that is not in the set yet. */
    public void addUnique(Object element) {
        // Goes through add, so an element that is already present is not stored twice; it leaves
        // the set as it was.
        add(element);
    }

    public boolean remove(Object element) {
        boolean removed = set.remove(element);
        sync();
        return removed;
    }

    /** A read-only view of the elements. */
    public java.util.Set<Object> asSet() {
        return set.asSet();
    }

    public void clear() {
        set.clear();
        sync();
    }

    // The set replaces its arrays when it grows, so the fields follow it after each change.
    private void sync() {
        keys = set.elements;
        controlBytes = set.metadata;
    }
}
