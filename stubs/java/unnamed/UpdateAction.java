package unnamed;

/**
 * Two lambdas of the Compose stand-in in one class: the node action run when a node's key hash
 * is set (ApplyOnDeactivatedNodeAssertion), and the colour-to-vector converter of animated colours
 * (COLOR_TO_VECTOR). Nothing invokes them here: the stand-in composer builds no nodes and runs no
 * animations.
 */
public final class UpdateAction {
    public static final UpdateAction COLOR_TO_VECTOR = new UpdateAction(0);
    public static final UpdateAction APPLY_KEY_HASH = new UpdateAction(1);

    public final int kind;

    public UpdateAction(int kind) {
        this.kind = kind;
    }
}
