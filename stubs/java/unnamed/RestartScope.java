package unnamed;

/** A Compose recompose scope (renderer stand-in): the block that re-runs a composable when it is invalidated. */
public final class RestartScope {
    public ComposableFunction updateBlock;
}
