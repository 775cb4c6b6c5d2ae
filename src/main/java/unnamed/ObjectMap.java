/*
 * Wraps a MutableScatterMap and mirrors its backing arrays into public fields, so callers can scan
 * entries without going through the map. The constructor and every mutating method call sync
 * afterwards, so the fields always point at the map's current arrays. get needs no sync because it
 * changes nothing.
 */
package unnamed;

import androidx.collection.MutableScatterMap;

/** A map over androidx.collection's scatter map, whose keys, values and control bytes (metadata) callers scan directly. */
public final class ObjectMap {
    private final MutableScatterMap<Object, Object> map = new MutableScatterMap<>();
    public Object[] keys;
    public Object[] values;
    public long[] controlBytes;
    public long[] metadata;

    public ObjectMap() {
        sync();
    }

    public Object get(Object key) {
        return map.get(key);
    }

    public void put(Object key, Object value) {
        map.set(key, value);
        sync();
    }

    public Object remove(Object key) {
        Object removed = map.remove(key);
        sync();
        return removed;
    }

    public void clear() {
        map.clear();
        sync();
    }

    /** A copy holding the same entries. */
    public ObjectMap copy() {
        ObjectMap copy = new ObjectMap();
        // putAll copies entries into the fresh map, not its arrays, so the copy owns separate
        // backing arrays, and sync points the copy's fields at them.
        copy.map.putAll(map);
        copy.sync();
        return copy;
    }

    /** Calls the action for each entry. */
    public void forEach(java.util.function.BiConsumer<Object, Object> action) {
        // The scatter map's forEach takes a Kotlin function that returns Unit, so the lambda
        // returns Unit.INSTANCE after passing each entry on.
        map.forEach((key, value) -> {
            action.accept(key, value);
            return kotlin.Unit.INSTANCE;
        });
    }

    // The map replaces its arrays when it grows, so the fields follow it after each change.
    private void sync() {
        keys = map.keys;
        values = map.values;
        controlBytes = map.metadata;
        // Both fields name the same array object.
        metadata = controlBytes;
    }
}
