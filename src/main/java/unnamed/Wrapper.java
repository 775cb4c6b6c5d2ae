/*
 * Runs an action chosen by kind on the stored target. Kind 4 treats the target as a VsyncTask and
 * runs it, and any other kind throws when run, not when built.
 */
package unnamed;

/** One Runnable class for several posted actions; the kind picks the action (only the called kinds are written). */
public final class Wrapper implements Runnable {
    public final int kind;
    public final Object target;

    public Wrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            // A target that isn't a VsyncTask throws ClassCastException here, when the wrapper
            // runs.
            case 4:
                ((VsyncTask) target).run();
                return;
            default:
                throw new UnsupportedOperationException("Wrapper kind " + kind);
        }
    }
}
