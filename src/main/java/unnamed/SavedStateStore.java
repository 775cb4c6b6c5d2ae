package unnamed;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

/** A registry of saved state (androidx's SavedStateRegistry). */
public final class SavedStateStore {
    public final SavedStateRegistry registry;

    public SavedStateStore(SavedStateRegistry registry) {
        this.registry = registry;
    }

    /** The state restored under key, handed out once; null when there is none. */
    public Bundle consumeRestoredState(String key) {
        return registry.consumeRestoredStateForKey(key);
    }
}
