package unnamed;

/** A Compose recompose scope (renderer stand-in): d is the block that re-runs the composable. */
public final class RecomposeScope {
    public ComposableFunction d;
}
