package unnamed;

import androidx.collection.SimpleArrayMap;

/** androidx.collection's SimpleArrayMap under its decompiled name. */
public class PropertyMap<K, V> extends SimpleArrayMap<K, V> {
    public PropertyMap(int capacity) {
        super(capacity);
    }
}
