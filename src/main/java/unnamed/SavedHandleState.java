/*
 * Keeps a SavedStateHandle together with a BundleSource over it.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;

/** The values of a saved-state handle (androidx's SavedStateHandle); bundleSource writes them to a Bundle. */
public final class SavedHandleState {
    public final SavedStateHandle handle;
    public final Object bundleSource;

    public SavedHandleState(SavedStateHandle handle) {
        this.handle = handle;
        // The lambda calls saveState each time it runs, so it captures the handle's values as they
        // are then, not at construction.
        this.bundleSource = (BundleSource) () -> handle.savedStateProvider().saveState();
    }
}
