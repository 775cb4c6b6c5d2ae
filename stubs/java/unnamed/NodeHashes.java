package unnamed;

/** Renderer stand-in for Compose's inline key-hash update of the current node (no nodes here: nothing to set). */
public final class NodeHashes {
    private NodeHashes() {}

    public static void updateKeyHash(int keyHash, Composer composer, int value, NodeSetter setter) {}
}
