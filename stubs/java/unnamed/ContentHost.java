package unnamed;

/** Renderer stand-in for a composable host of content: shows nothing. */
public final class ContentHost {
    private ContentHost() {}

    public static void host(Object content, Composer composer, int changed) {}
}
