/*
 * Yields its item exactly once: the first next() sets done, after which hasNext() is false and a
 * further next() throws NoSuchElementException.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates over one element, once; remove is refused. */
public final class SingleItemIterator implements Iterator {
    /**
     * May be null; a null item is still returned once.
     */
    public final Object item;
    public boolean done;

    public SingleItemIterator(Object item) {
        this.item = item;
    }

    @Override
    public boolean hasNext() {
        return !done;
    }

    @Override
    public Object next() {
        if (done) {
            throw new NoSuchElementException();
        }
        done = true;
        return item;
    }
}
