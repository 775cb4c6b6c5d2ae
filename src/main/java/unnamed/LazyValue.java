/*
 * Wraps a SyncLazy and keeps the initializer so the lazy can be swapped for a fresh one.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** A value built by its initializer on the first read, once. */
public final class LazyValue<T> {
    private final Function0<? extends T> initializer;
    private SyncLazy<T> lazy;

    public LazyValue(Function0<? extends T> initializer) {
        this.initializer = initializer;
        lazy = new SyncLazy<>(initializer);
    }

    /** Forgets the value: the next read builds it again. */
    public void resetController() {
        // The old SyncLazy is dropped along with any value it built; the same initializer runs
        // again on the next getValue.
        lazy = new SyncLazy<>(initializer);
    }

    public T getValue() {
        return lazy.getValue();
    }
}
