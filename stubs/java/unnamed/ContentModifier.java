package unnamed;

/** A renamed Compose Modifier; see Theme. */
public interface ContentModifier extends Theme {}
