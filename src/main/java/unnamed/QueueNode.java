/*
 * Lets a layout modifier take part in measuring. measure gets packed constraints and returns the
 * result, and each intrinsic method answers one axis given the other's size. Every call receives
 * both this node and the node it wraps.
 */
package unnamed;

/** A layout modifier's measure policy: measures the wrapped layout and gives this one's result and intrinsics. */
public interface QueueNode {
    LayoutResult measure(LayoutNodeBase self, LayoutNodeBase wrapped, long constraints);

    int minIntrinsicWidth(LayoutNodeBase self, LayoutNodeBase wrapped, int height);

    int minIntrinsicHeight(LayoutNodeBase self, LayoutNodeBase wrapped, int width);

    int maxIntrinsicWidth(LayoutNodeBase self, LayoutNodeBase wrapped, int height);

    int maxIntrinsicHeight(LayoutNodeBase self, LayoutNodeBase wrapped, int width);
}
