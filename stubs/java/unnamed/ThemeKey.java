package unnamed;

/** A renamed Compose CompositionLocal; see CompositionLocalKey. */
public interface ThemeKey extends CompositionLocalKey {}
