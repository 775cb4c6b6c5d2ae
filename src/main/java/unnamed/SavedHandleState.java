package unnamed;

import androidx.lifecycle.SavedStateHandle;

/** The values of a saved-state handle (androidx's SavedStateHandle); y writes them to a Bundle. */
public final class SavedHandleState {
    public final SavedStateHandle handle;
    public final Object y;

    public SavedHandleState(SavedStateHandle handle) {
        this.handle = handle;
        this.y = (BundleSource) () -> handle.savedStateProvider().saveState();
    }
}
