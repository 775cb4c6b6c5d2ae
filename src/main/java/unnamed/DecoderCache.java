package unnamed;

public abstract class DecoderCache {

    public static final BoundedCache CACHE = new BoundedCache(20);

    static {
        // Reads the field so that DecoderDefaults gets initialized.
        int defaultValue = DecoderDefaults.DEFAULT_VALUE;
    }
}
