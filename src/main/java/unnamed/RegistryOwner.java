package unnamed;

import androidx.lifecycle.LifecycleOwner;

/** Has a lifecycle and a registry of saved state. */
public interface RegistryOwner extends LifecycleOwner {
    SavedStateStore getSavedStateRegistry();
}
