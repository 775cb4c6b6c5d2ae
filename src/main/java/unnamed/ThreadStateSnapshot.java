/*
 * Two fixed-size parallel arrays filled by append: index i holds an element and the value recorded
 * for it. size must cover every append, or ArrayIndexOutOfBoundsException is thrown.
 */
package unnamed;

import kotlinx.coroutines.ThreadContextElement;

/** The thread-context elements of a context and the state each one saved, in fold order. */
public final class ThreadStateSnapshot {
    public final CoroutineCtx context;
    public final ThreadContextElement[] elements;
    public final Object[] values;
    private int count;

    public ThreadStateSnapshot(int size, CoroutineCtx context) {
        this.context = context;
        this.elements = new ThreadContextElement[size];
        this.values = new Object[size];
    }

    public void append(ThreadContextElement element, Object value) {
        values[count] = value;
        elements[count++] = element;
    }
}
