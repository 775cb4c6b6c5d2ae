package unnamed;

import androidx.collection.MutableScatterMap;

/**
 * The properties of a semantics configuration: androidx.collection's scatter map, whose keys,
 * values and metadata (control bytes, eight slots a word) callers scan directly.
 */
public final class ScatterProperties {
    private final MutableScatterMap<Object, Object> map = new MutableScatterMap<>();
    public long[] metadata;
    public Object[] keys;
    public Object[] values;

    public ScatterProperties() {
        sync();
    }

    public Object get(SemanticsKey key) {
        return map.get(key);
    }

    public void put(SemanticsKey key, Object value) {
        map.set(key, value);
        sync();
    }

    /** A copy holding the same entries. */
    public ScatterProperties copy() {
        ScatterProperties copy = new ScatterProperties();
        copy.map.putAll(map);
        copy.sync();
        return copy;
    }

    /** Calls the action for each entry. */
    public void forEach(java.util.function.BiConsumer<SemanticsKey, Object> action) {
        map.forEach((key, value) -> {
            action.accept((SemanticsKey) key, value);
            return kotlin.Unit.INSTANCE;
        });
    }

    // The map replaces its arrays when it grows, so the fields follow it after each change.
    private void sync() {
        metadata = map.metadata;
        keys = map.keys;
        values = map.values;
    }
}
