package unnamed;

import androidx.compose.runtime.saveable.SaveableStateRegistry;

/** A provider's registration in a state registry; unregister removes it. */
public interface ProviderEntry extends SaveableStateRegistry.Entry {
}
