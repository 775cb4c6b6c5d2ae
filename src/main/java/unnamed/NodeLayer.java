package unnamed;

/** The outermost layer of a layout node (its outer coordinator): hidden when it draws nothing. */
public class NodeLayer {
    public boolean hidden;

    public boolean isHidden() {
        return hidden;
    }
}
