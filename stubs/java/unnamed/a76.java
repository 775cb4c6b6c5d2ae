package unnamed;

/** A renamed Compose CompositionLocalMap under its short name; see LocalMap. */
public interface a76 extends LocalMap {}
