package unnamed;

/** The empty renamed Compose Modifier (Modifier.Companion); see Theme. */
public interface ModifierRoot extends Theme {
    ModifierChain INSTANCE = ModifierChain.EMPTY;
    ModifierChain empty = ModifierChain.EMPTY;
}
