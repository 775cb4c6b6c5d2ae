/*
 * Accumulates element counts in an ObjectCountMap. When copyRequired is set, the entries are
 * copied into a fresh map before the first change, so the previous map instance is never modified.
 */
package unnamed;

import j$.util.Objects;

public final class ListBuilder extends CollectionBuilder {
    public ObjectCountMap list;
    public boolean copyRequired;

    @Override
    public final CollectionBuilder add(Object element) {
        addCopies(1, element);
        return this;
    }

    public final void addCopies(int occurrences, Object element) {
        Objects.requireNonNull(this.list);
        // Adding zero copies returns at once and leaves copyRequired as it was.
        if (occurrences == 0) return;
        if (copyRequired) {
            // copy the counts before changing them
            ObjectCountMap oldList = this.list;

            ObjectCountMap newList = new ObjectCountMap();
            newList.ensureCapacity(oldList.size);

            int i = oldList.size == 0 ? -1 : 0;
            while (i != -1) {
                IndexChecks.checkElementIndex(i, oldList.size);
                Object key = oldList.keys[i];
                IndexChecks.checkElementIndex(i, oldList.size);
                newList.put(oldList.counts[i], key);
                i++;
                if (i >= oldList.size) {
                    i = -1;
                }
            }

            this.list = newList;
        }
        this.copyRequired = false;
        // A null element throws here. Counts add up: an element already counted 2 that gets 3 more
        // copies is stored with 5.
        element.getClass();
        this.list.put(occurrences + this.list.get(element), element);
    }
}
