package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Creates lazy values in the requested thread-safety mode. */
public final class LazyFactory {
    private LazyFactory() {
    }

    public static <T> Lazy<T> create(LazyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode.mode, initializer);
    }
}
