/*
 * Takes a node's bounds as four edges and, for kind 1, writes them to a ViewStructure as a
 * position plus a size; any other kind throws on invoke.
 */
package unnamed;

import android.view.ViewStructure;

/** Receives a node's bounds (left, top, right, bottom); case 1 sets them as the dimensions of an autofill structure. */
public final class BoundsCallback {
    public final int kind;
    private final ViewStructure structure;

    public BoundsCallback(int kind, ViewStructure structure) {
        this.kind = kind;
        this.structure = structure;
    }

    public void invoke(int left, int top, int right, int bottom) {
        if (kind != 1) {
            throw new IllegalStateException("Unknown bounds callback " + kind);
        }
        // Width and height are edge differences and the scroll offsets are 0: bounds (10, 20, 110,
        // 70) give left 10, top 20, width 100 and height 50.
        structure.setDimens(left, top, 0, 0, right - left, bottom - top);
    }
}
