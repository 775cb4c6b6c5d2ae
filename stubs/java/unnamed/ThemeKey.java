package unnamed;

/** A Compose CompositionLocal (renderer stand-in); see CompositionLocalKey. */
public interface ThemeKey extends CompositionLocalKey {}
