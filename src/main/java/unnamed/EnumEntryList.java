package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/** The entries of an enum class in declaration order (Kotlin's EnumEntries), over its values array. */
public final class EnumEntryList<E> extends AbstractList<E> implements RandomAccess {
    private final E[] entries;

    EnumEntryList(E[] entries) {
        this.entries = entries;
    }

    @Override
    public E get(int index) {
        return entries[index];
    }

    @Override
    public int size() {
        return entries.length;
    }
}
