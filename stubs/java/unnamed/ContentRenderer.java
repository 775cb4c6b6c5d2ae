package unnamed;

/** Renderer stand-in for a box layout: composes its content (nothing is shown here). */
public final class ContentRenderer {
    private ContentRenderer() {}

    public static void render(ContentModifier modifier, Object layoutConfig, ComposableFunction content,
            MyComposer composer, int changed) {
        // Only composes content. Where Compose's Box would use modifier, layoutConfig and changed
        // to measure and place the content, this ignores them.
        composer.startReplaceGroup(0);
        content.invoke(composer, 0);
        composer.end(false);
    }
}
