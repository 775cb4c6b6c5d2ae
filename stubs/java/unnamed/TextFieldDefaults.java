package unnamed;

/** Renderer stand-in for Compose's TextFieldDefaults. */
public final class TextFieldDefaults {
    private TextFieldDefaults() {
    }

    /** The default text field colours: the theme's strong text on the field background. */
    public static TextFieldColors colors(Composer composer) {
        long text = ((ContentColors) ((ComposerRuntime) composer).consume(ContentColorsLocal.key)).strongText;
        long container = ((ContentColors) ((ComposerRuntime) composer).consume(ContentColorsLocal.key)).fieldBackground;
        return new TextFieldColors(text, text, container, container, container);
    }
}
