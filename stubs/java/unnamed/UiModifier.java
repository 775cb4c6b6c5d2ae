package unnamed;

/** A renamed Compose Modifier; see Theme. */
public interface UiModifier extends Theme {}
