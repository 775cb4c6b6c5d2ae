package unnamed;

/** A modifier node (Compose's Modifier.Node): one behaviour attached to a layout node. */
public abstract class UiNode {}
