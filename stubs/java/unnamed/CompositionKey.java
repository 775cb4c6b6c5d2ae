package unnamed;

/** A Compose CompositionLocal (renderer stand-in); see CompositionLocalKey. */
public interface CompositionKey extends CompositionLocalKey {}
