/*
 * Keeps a repeated field's values in a growable Object array with a separate size. get checks
 * against size, so spare slots past it are never read. add checks mutability before growing and
 * shifting, and mutableCopyWithCapacity makes a mutable list with room.
 */
package unnamed;

import java.util.Arrays;

/** A repeated field's values in an array; EMPTY is the frozen list each message starts with. */
public final class ProtoArrayList extends AbstractProtoList {
    public static final ProtoArrayList EMPTY = new ProtoArrayList(new Object[0], 0, false);
    private Object[] elements;
    private int size;

    ProtoArrayList(Object[] elements, int size, boolean mutable) {
        this.elements = elements;
        this.size = size;
        this.isMutable = mutable;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + ", size " + size);
        }
        return elements[index];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public void add(int index, Object element) {
        ensureMutable();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("Index " + index + ", size " + size);
        }
        if (size == elements.length) {
            // Grows by half plus one, with a floor of 10: sizes 0, 10 and 16 grow to capacities
            // 10, 16 and 25.
            elements = Arrays.copyOf(elements, Math.max(10, size * 3 / 2 + 1));
        }
        // Shifts the tail right by one slot; when index equals size nothing moves, so this
        // appends.
        System.arraycopy(elements, index, elements, index + 1, size - index);
        elements[index] = element;
        size++;
        modCount++;
    }

    @Override
    public ProtoArrayList mutableCopyWithCapacity(int capacity) {
        if (capacity < size) {
            throw new IllegalArgumentException("Capacity " + capacity + " below size " + size);
        }
        // copyOf pads the slots past size with null, and the copy is mutable whatever this list
        // is.
        return new ProtoArrayList(Arrays.copyOf(elements, capacity), size, true);
    }
}
