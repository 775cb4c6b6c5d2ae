package unnamed;

/** Renderer stand-in for Compose's RowScope instance handed to a row's content. */
public final class RowScopeImpl {}
