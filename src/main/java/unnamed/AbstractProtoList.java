/*
 * Base for repeated-field lists with random access. Subclasses call ensureMutable before each
 * change, so a frozen list throws rather than changes.
 */
package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * Base of the repeated-field lists: a list may change only while it is mutable; a message made
 * immutable freezes its lists, and a setter copies a frozen list before changing it.
 */
public abstract class AbstractProtoList extends AbstractList implements ProtoList, RandomAccess {
    public boolean isMutable = true;

    protected final void ensureMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException("Repeated field is immutable");
        }
    }
}
