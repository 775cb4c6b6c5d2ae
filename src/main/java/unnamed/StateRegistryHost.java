/*
 * Adapts one SaveableStateRegistry to the StateRegistry interface, keeping no state of its own and
 * passing each call straight through.
 */
package unnamed;

import androidx.compose.runtime.saveable.SaveableStateRegistry;

import java.util.Map;

/** A state registry kept by Compose's SaveableStateRegistry. */
public final class StateRegistryHost implements StateRegistry {
    public final SaveableStateRegistry registry;

    public StateRegistryHost(SaveableStateRegistry registry) {
        this.registry = registry;
    }

    @Override
    public ProviderEntry registerProvider(String key, NoArgFunction provider) {
        // Binds unregister of the entry returned now, so calling the ProviderEntry later removes
        // this registration.
        return registry.registerProvider(key, provider)::unregister;
    }

    @Override
    public boolean canRestore(Object state) {
        return registry.canBeSaved(state);
    }

    @Override
    public Map getProviders() {
        // performSave asks every provider at the moment of the call, so two calls can give
        // different values.
        return registry.performSave();
    }

    @Override
    public Object getRestoredState(String key) {
        // consumeRestored clears what it hands out, so a second call for the same key gives null.
        return registry.consumeRestored(key);
    }
}
