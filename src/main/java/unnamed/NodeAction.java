/*
 * Runs a parameterless callback chosen by an integer kind against a fixed target. Only kind 2 is
 * handled: it returns the state holder of a ToggleNode target. Any other kind throws
 * UnsupportedOperationException.
 */
package unnamed;

/** One class for several node actions; the kind picks the action (only the called kinds are written). */
public final class NodeAction implements ActionCallbacks {
    public final int kind;
    public final Object target;

    public NodeAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 2:
                // The toggle node's current state holder, read through the node so a swapped holder is seen.
                return ((ToggleNode) target).getStateHolder();
            default:
                throw new UnsupportedOperationException("NodeAction kind " + kind);
        }
    }
}
