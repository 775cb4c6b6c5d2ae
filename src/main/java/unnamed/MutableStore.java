/*
 * Keeps keyed entries in a protobuf-lite message with copy-on-write storage. Readers get an
 * unmodifiable view, while getMutableEntries gives the instance its own copy before any change.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** A protobuf-lite message of keyed entries (a DataStore's contents); toBuilder edits a copy. */
public final class MutableStore extends LiteMessage {
    private static final MutableStore DEFAULT_INSTANCE = new MutableStore();
    private Map<String, Object> entries = Collections.emptyMap();
    // The instance that owns entries: a copy made for a builder copies them before its first change.
    private MutableStore entriesOwner;

    static {
        // Runs when the class loads, so the default instance is registered before any lookup by
        // class can ask for it.
        ProtoMessageBase.registerDefaultInstance(MutableStore.class, DEFAULT_INSTANCE);
    }

    public Map<String, Object> getEntries() {
        return Collections.unmodifiableMap(entries);
    }

    public Map<String, Object> getMutableEntries() {
        // The first call on an instance copies into a LinkedHashMap, which keeps insertion order;
        // later calls return that same map without copying.
        if (entriesOwner != this) {
            entries = new LinkedHashMap<>(entries);
            entriesOwner = this;
        }
        return entries;
    }

    public StoreEditor toBuilder() {
        return new StoreEditor(this);
    }

    @Override
    public Object dynamicMethod(int method) {
        // The switch is shifted by one. method 4 makes a new message, 5 makes an editor over the
        // default, 6 returns the default, and any other value goes to the superclass.
        switch (method - 1) {
            case 3:
                return new MutableStore();
            case 4:
                return new StoreEditor(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return super.dynamicMethod(method);
        }
    }
}
