package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/** A repeated field's values in an array; EMPTY is the list each message starts with. */
public final class ProtoArrayList extends AbstractList implements ProtoList, RandomAccess {
    public static final ProtoArrayList EMPTY = new ProtoArrayList(new Object[0]);
    private final Object[] elements;

    ProtoArrayList(Object[] elements) {
        this.elements = elements;
    }

    @Override
    public Object get(int index) {
        return elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}
