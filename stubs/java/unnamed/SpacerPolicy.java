package unnamed;

/** Renderer stand-in for Compose's SpacerMeasurePolicy: a Spacer takes the size its modifier gives. */
public final class SpacerPolicy {
    public static final SpacerPolicy INSTANCE = new SpacerPolicy();

    private SpacerPolicy() {}
}
