package unnamed;

/** A renamed Compose CompositionLocal under its short name; see CompositionLocalKey. */
public interface xy7 extends CompositionLocalKey {}
