package unnamed;

/** The shared default configuration instance that CommonHelpers holds; it carries no settings of its own. */
public final class DefaultConfig {}
