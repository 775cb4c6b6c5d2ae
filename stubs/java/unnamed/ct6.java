package unnamed;

/** A renamed Compose recompose scope under its short name: d is the block that re-runs the composable. */
public final class ct6 {
    public ComposableFunction d;
}
