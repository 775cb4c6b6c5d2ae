package unnamed;

/** Renderer stand-in for Compose's Spacer: takes its modifier's room and shows nothing. */
public final class SpacerComposables {
    private SpacerComposables() {}

    public static void spacer(Composer composer, Theme modifier) {}
}
