package unnamed;

/** The view that hosts a layout node tree (Compose's Owner). */
public interface NodeOwner {}
