package unnamed;

import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Creates lazy values in the requested thread-safety mode; an instance is an initializer, by type. */
public final class LazyFactory implements Function0<Object> {
    public final int type;
    public final Object target;

    public LazyFactory(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public static <T> Lazy<T> create(LazyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode.mode, initializer);
    }

    @Override
    public Object invoke() {
        switch (type) {
            case 5:
                // The view model that keeps the saved-state handles of the owner's view models.
                return new ViewModelProvider((ViewModelOwner) target, new ViewModelProvider.NewInstanceFactory())
                        .get(HandlesViewModel.KEY, HandlesViewModel.class);
            default:
                throw new IllegalStateException("No initializer of type " + type);
        }
    }
}
