/*
 * Computes a value at most once across threads with double-checked locking. A volatile read serves
 * the fast path. The lock lets one thread run the initializer while the others wait and then see
 * its result.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** A lazy value computed once under a lock; the initializer is dropped after use. */
public final class SyncLazy<T> implements Lazy<T>, java.io.Serializable {
    private static final Object UNSET = new Object();
    private Function0<? extends T> initializer;
    private volatile Object value = UNSET;

    public SyncLazy(Function0<? extends T> initializer) {
        this.initializer = initializer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T getValue() {
        Object current = value;
        // UNSET is a private sentinel, so null is a valid computed value that still counts as
        // initialized.
        if (current != UNSET) {
            return (T) current;
        }
        synchronized (this) {
            if (value == UNSET) {
                // If the initializer throws, value stays UNSET and the initializer is kept, so the
                // next getValue tries again.
                value = initializer.invoke();
                // Clearing the initializer lets whatever it captured be collected. It is reached
                // only once, because value is no longer UNSET.
                initializer = null;
            }
            return (T) value;
        }
    }

    @Override
    public boolean isInitialized() {
        return value != UNSET;
    }

    @Override
    public String toString() {
        // toString never forces the computation; it calls getValue only once a value exists.
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
