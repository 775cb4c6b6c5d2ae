package unnamed;

/** A node of a tree that an applier builds. */
public interface TreeNode {}
