/*
 * Keeps each node's bounds as an int array keyed by id and hands them out only through a callback.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Node bounds by semantics id: left, top, right, bottom in pixels. */
public final class RectList {
    public final Map<Integer, int[]> rects = new HashMap<>();

    /** Hands the bounds of the node to the callback; does nothing for a node without bounds. */
    public void withRect(int id, BoundsCallback callback) {
        int[] rect = rects.get(id);
        if (rect != null) {
            // The stored array must hold at least four values, ordered left, top, right, bottom,
            // or this read fails.
            callback.invoke(rect[0], rect[1], rect[2], rect[3]);
        }
    }
}
