package unnamed;

/** The empty renamed Compose Modifier (Modifier.Companion); see Theme. */
public interface BaseModifier extends Theme {
    ModifierChain INSTANCE = ModifierChain.EMPTY;
    ModifierChain instance = ModifierChain.EMPTY;
}
