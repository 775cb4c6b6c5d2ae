package unnamed;

import java.util.function.Supplier;

/**
 * Renderer stand-in for Compose's compositionLocalOf: a key under every CompositionLocal
 * name, whose default is made once, on first read, by the given factory.
 */
public final class StandInLocal implements LocalKey, CompositionKey, ThemeKey, StaticThemeKey, CompositionLocalKey {
    private final Supplier<?> defaultFactory;
    private Object defaultValue;
    private boolean made;

    public StandInLocal(Supplier<?> defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    @Override
    public synchronized Object getDefaultValue() {
        if (!made) {
            defaultValue = defaultFactory.get();
            made = true;
        }
        return defaultValue;
    }
}
