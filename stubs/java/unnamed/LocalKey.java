package unnamed;

/** A renamed Compose CompositionLocal; see CompositionLocalKey. */
public interface LocalKey extends CompositionLocalKey {}
