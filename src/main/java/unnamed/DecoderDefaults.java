/*
 * Holds one shared integer constant, zero, in a class that cannot be instantiated.
 */
package unnamed;

/** Defaults of the decoders. */
public final class DecoderDefaults {
    private DecoderDefaults() {
    }

    public static final int DEFAULT_VALUE = 0;
}
