/*
 * Connects a SavedStateImpl to its saved-state registry. The registry is read once at
 * construction, and restore and save both pass their bundle straight to the impl's controller.
 */
package unnamed;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

/** Restores and saves the state of a saved-state registry. */
public final class RegistryController {
    public final SavedStateImpl impl;
    public final SavedStateRegistry registry;

    public RegistryController(SavedStateImpl impl) {
        this.impl = impl;
        this.registry = impl.getSavedStateRegistry();
    }

    /** Restores the registry from savedState (null: nothing saved); once, before the lifecycle starts. */
    public void restore(Bundle savedState) {
        impl.controller.performRestore(savedState);
    }

    /** Writes the registry's state into outState. */
    public void save(Bundle outState) {
        impl.controller.performSave(outState);
    }
}
