package unnamed;

/** A renamed Compose recompose scope: the block that re-runs a composable when it is invalidated. */
public final class RestartScope {
    public ComposableFunction updateBlock;
}
