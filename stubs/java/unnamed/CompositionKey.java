package unnamed;

/** A renamed Compose CompositionLocal; see CompositionLocalKey. */
public interface CompositionKey extends CompositionLocalKey {}
