package unnamed;

import kotlin.jvm.functions.Function0;

/** A value built by its initializer on the first read, once. */
public final class LazyValue<T> {
    private final SyncLazy<T> lazy;

    public LazyValue(Function0<? extends T> initializer) {
        lazy = new SyncLazy<>(initializer);
    }

    public T getValue() {
        return lazy.getValue();
    }
}
