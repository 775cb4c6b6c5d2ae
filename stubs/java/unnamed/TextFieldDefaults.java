package unnamed;

/** Renderer stand-in for Compose's TextFieldDefaults. */
public final class TextFieldDefaults {
    private TextFieldDefaults() {
    }

    /** The default text field colours: the theme's strong text on the field background. */
    public static TextFieldColors colors(Composer composer) {
        long text = ((fy0) ((ComposerRuntime) composer).j(jy0.a)).q;
        long container = ((fy0) ((ComposerRuntime) composer).j(jy0.a)).p;
        return new TextFieldColors(text, text, container, container, container);
    }
}
