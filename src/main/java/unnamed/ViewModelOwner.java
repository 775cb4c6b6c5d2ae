package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

/** Owns a store of view models (androidx's ViewModelStoreOwner). */
public interface ViewModelOwner extends ViewModelStoreOwner {
}
