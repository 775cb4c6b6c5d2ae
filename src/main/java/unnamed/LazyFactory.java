/*
 * A Function0 whose type code picks what invoke builds. Only 5 is handled; any other code throws
 * when invoked, not when the factory is constructed.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/** An initializer of a lazy value, by type. */
public final class LazyFactory implements Function0<Object> {
    public final int type;
    public final Object target;

    public LazyFactory(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (type) {
            // A new provider is made on every call, but get with the same key returns the model
            // already in the owner's store, so repeated calls share one HandlesViewModel.
            // NewInstanceFactory builds it with its no-argument constructor.
            case 5:
                // The view model that keeps the saved-state handles of the owner's view models.
                return new ViewModelProvider((ViewModelStoreOwner) target, new ViewModelProvider.NewInstanceFactory())
                        .get(HandlesViewModel.KEY, HandlesViewModel.class);
            default:
                throw new IllegalStateException("No initializer of type " + type);
        }
    }
}
