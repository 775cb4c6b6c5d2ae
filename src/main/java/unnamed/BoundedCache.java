package unnamed;

import androidx.collection.LruCache;

/** A cache that holds at most maxSize entries, dropping the least recently used (androidx's LruCache). */
public final class BoundedCache extends LruCache<Object, Object> {
    public BoundedCache(int maxSize) {
        super(maxSize);
    }
}
