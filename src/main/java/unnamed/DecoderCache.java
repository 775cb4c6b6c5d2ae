package unnamed;

import androidx.collection.LruCache;

public abstract class DecoderCache {

    public static final LruCache<Object, Object> CACHE = new LruCache<>(20);

    static {
        // Reads the field so that DecoderDefaults gets initialized.
        int defaultValue = DecoderDefaults.DEFAULT_VALUE;
    }
}
