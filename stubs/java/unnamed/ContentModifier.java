package unnamed;

/** A Compose Modifier (renderer stand-in); see Theme. */
public interface ContentModifier extends Theme {}
