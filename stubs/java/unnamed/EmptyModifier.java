package unnamed;

/** The empty renamed Compose Modifier (Modifier.Companion); see Theme. */
public interface EmptyModifier extends Theme {
    ModifierChain INSTANCE = ModifierChain.EMPTY;
}
