package unnamed;

import java.util.List;

/** A repeated field's values. */
public interface ProtoList extends List {
    /** A mutable list holding the same values, with room for capacity values. */
    ProtoList mutableCopyWithCapacity(int capacity);
}

/** A repeated int field's values. */
interface ProtoIntList extends ProtoList {
}

/** A repeated long field's values. */
interface LongProtoList extends ProtoList {
}
