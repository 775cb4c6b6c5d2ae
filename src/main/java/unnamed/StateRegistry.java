package unnamed;

import java.util.Map;

/** A registry of state that survives recreation, as values that providers give when it saves. */
public interface StateRegistry {
    /** Registers provider under key; it is asked for its value when the registry saves. */
    ProviderEntry registerProvider(String key, NoArgFunction provider);

    /** Whether state can be saved and restored. */
    boolean canRestore(Object state);

    /** Asks every provider for its value: the values by key. */
    Map getProviders();

    /** The value restored under key, handed out once. */
    Object getRestoredState(String key);
}
