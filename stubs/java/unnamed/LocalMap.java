package unnamed;

/** A Compose CompositionLocalMap (renderer stand-in); LocalsMap is its implementation. */
public interface LocalMap {}
