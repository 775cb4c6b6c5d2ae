package unnamed;

/** Compose's currentCompositeKeyHash: the composer's compound key folded into an int. */
public final class KeyHashes {
    private KeyHashes() {}

    public static int current(Composer composer) {
        long key = ((ComposerImpl) composer).compoundKeyHash;
        return (int) (key ^ key >>> 32);
    }
}
