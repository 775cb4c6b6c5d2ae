package unnamed;

/** A renamed Compose CompositionLocal; see CompositionLocalKey. */
public interface StaticThemeKey extends CompositionLocalKey {}
