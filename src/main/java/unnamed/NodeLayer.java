/*
 * Keeps two plain flags for a layer. invalidateLayer only ever sets invalidated to true, and
 * nothing here clears it.
 */
package unnamed;

/**
 * A layer of a layout node (its node coordinator): hidden when it draws nothing; invalidated
 * when its drawing must be redone.
 */
public class NodeLayer {
    public boolean hidden;
    public boolean invalidated;
    /** The layout node it belongs to. */
    public LayoutNode layoutNode;

    public boolean isHidden() {
        return hidden;
    }

    public void invalidateLayer() {
        invalidated = true;
    }
}
