/*
 * Acts as a SavedStateRegistryOwner that takes its lifecycle from another owner while keeping a
 * registry of its own.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;

/**
 * The saved-state registry of an owner, kept by androidx's SavedStateRegistryController. onAttach
 * is what the registry runs when it attaches to the owner's lifecycle; the controller here attaches
 * (and adds its Recreator) by itself.
 */
public final class SavedStateImpl implements SavedStateRegistryOwner {
    public final SavedStateRegistryOwner owner;
    public final NoArgFunction onAttach;
    public final SavedStateRegistryController controller;

    public SavedStateImpl(SavedStateRegistryOwner owner, NoArgFunction onAttach) {
        this.owner = owner;
        this.onAttach = onAttach;
        // The controller is created with this object as its owner, so its registry follows owner's
        // lifecycle through getLifecycle; owner is assigned before this line.
        this.controller = SavedStateRegistryController.create(this);
    }

    @Override
    public Lifecycle getLifecycle() {
        return owner.getLifecycle();
    }

    @Override
    public SavedStateRegistry getSavedStateRegistry() {
        // Each call returns the same controller's registry, so all callers share one set of
        // saved-state providers.
        return controller.getSavedStateRegistry();
    }
}
