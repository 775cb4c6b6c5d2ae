package unnamed;

/** A Compose CompositionLocal (renderer stand-in); see CompositionLocalKey. */
public interface StaticThemeKey extends CompositionLocalKey {}
