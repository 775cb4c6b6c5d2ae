package unnamed;

/**
 * A merged-lambda class of the renamed Compose code: the node action run when a node's key hash
 * is set (ApplyOnDeactivatedNodeAssertion), and the colour-to-vector converter of animated colours
 * (j0). Nothing invokes them here: the stand-in composer builds no nodes and runs no animations.
 */
public final class se {
    public static final se j0 = new se(0);
    public static final se APPLY_KEY_HASH = new se(1);

    public final int kind;

    public se(int kind) {
        this.kind = kind;
    }
}
