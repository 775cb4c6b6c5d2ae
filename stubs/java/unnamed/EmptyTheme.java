package unnamed;

/** The empty renamed Compose Modifier (Modifier.Companion); see Theme. */
public interface EmptyTheme extends Theme {
    ModifierChain INSTANCE = ModifierChain.EMPTY;
}
