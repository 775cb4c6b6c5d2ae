package unnamed;

import java.util.List;

/** A repeated field's values. */
public interface ProtoList extends List {
}

/** A repeated int field's values. */
interface ProtoIntList extends ProtoList {
}
