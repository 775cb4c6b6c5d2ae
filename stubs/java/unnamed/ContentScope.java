package unnamed;

/** Renderer stand-in for a layout's content scope: lays its content out with the scope's configuration. */
public final class ContentScope {
    public final Object layoutConfig;

    public ContentScope(Object layoutConfig) {
        this.layoutConfig = layoutConfig;
    }

    public void draw(ContentModifier modifier, ComposableFunction content, Composer composer, int changed) {
        ContentRenderer.render(modifier, layoutConfig, content, (MyComposer) composer, changed);
    }
}
