package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/** A repeated int field's values in an int array; EMPTY is the list each message starts with. */
public final class ProtoIntArrayList extends AbstractList implements ProtoIntList, RandomAccess {
    public static final ProtoIntArrayList EMPTY = new ProtoIntArrayList(new int[0]);
    private final int[] values;

    ProtoIntArrayList(int[] values) {
        this.values = values;
    }

    @Override
    public Object get(int index) {
        return values[index];
    }

    @Override
    public int size() {
        return values.length;
    }
}
