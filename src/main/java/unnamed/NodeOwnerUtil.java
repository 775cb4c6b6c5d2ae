/*
 * requireOwner returns a layout node's owner and throws when the node has none. defaultValue is
 * created once, when the class loads.
 */
package unnamed;

public abstract class NodeOwnerUtil {
    public static final SharedValue defaultValue = SharedValueFactory.create();

    public static final NodeOwner requireOwner(LayoutTreeNode node) {
        NodeOwner owner = node.owner;
        if (owner != null) {
            return owner;
        }
        throw Failures.newException("LayoutNode should be attached to an owner");
    }
}
