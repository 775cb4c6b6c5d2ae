package unnamed;

import androidx.savedstate.SavedStateRegistry;

/** Gives the state to save when its registry saves (androidx's SavedStateProvider). */
public interface StateProvider extends SavedStateRegistry.SavedStateProvider {
}
