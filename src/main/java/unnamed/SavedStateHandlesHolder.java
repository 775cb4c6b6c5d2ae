/*
 * Saves and restores the state of saved-state handles kept in a view model created lazily from the
 * owner, acting as a provider for a SavedStateRegistry. performRestore merges the registry's
 * restored entry into restoredState once, and saveState writes restoredState plus each handle's
 * non-empty state under its key, then clears the restored flag.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistry;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

public final class SavedStateHandlesHolder implements SavedStateRegistry.SavedStateProvider {
    public final SavedStateRegistry registry;

    public final LazyValue viewModel;

    /**
     * Guards performRestore so it consumes from the registry only once between saves.
     */
    public boolean restored;
    public Bundle restoredState;

    public SavedStateHandlesHolder(SavedStateRegistry registry, ViewModelStoreOwner owner) {
        this.registry = registry;
        LazyFactory lazyFactory = new LazyFactory(5, owner);
        this.viewModel = new LazyValue(lazyFactory);
    }

    @Override
    public final Bundle saveState() {
        Bundle outState = BundleFactory.bundleOf((ValuePair[]) Arrays.copyOf(new ValuePair[0], 0));
        Bundle bundle = this.restoredState;
        if (bundle != null) {
            // Earlier entries go in first, so a handle saved under the same key overwrites them;
            // for example restoredState {a: x} with a non-empty handle "a" keeps only the handle's
            // bundle.
            outState.putAll(bundle);
        }
        Set<Map.Entry> set = (Set<Map.Entry>) ((HandlesViewModel) this.viewModel.getValue()).handles.entrySet();

        for (Map.Entry entry : set) {
            String key = (String) entry.getKey();
            Bundle handleState = ((BundleSource) ((SavedHandle) entry.getValue()).state.bundleSource).toBundle();
            // Empty handle states are left out of the saved bundle.
            if (!handleState.isEmpty()) {
                outState.putBundle(key, handleState);
            }
        }
        // Cleared so the next performRestore consumes again.
        this.restored = false;
        return outState;
    }

    public final void performRestore() {
        if (this.restored) {
            return;
        }
        // The registry returns this bundle only once; later calls give null, which adds nothing.
        Bundle consumed = this.registry.consumeRestoredStateForKey("androidx.lifecycle.internal.SavedStateHandlesProvider");
        Bundle merged = BundleFactory.bundleOf((ValuePair[]) Arrays.copyOf(new ValuePair[0], 0));
        Bundle bundle = this.restoredState;
        if (bundle != null) {
            merged.putAll(bundle);
        }
        if (consumed != null) {
            // Consumed entries overwrite earlier restoredState entries with the same key.
            merged.putAll(consumed);
        }
        this.restoredState = merged;
        this.restored = true;
        // Makes sure the view model holding the handles is created.
        this.viewModel.getValue();
    }
}
