package unnamed;

/** The empty Compose Modifier (Modifier.Companion) of the renderer stand-in; see Theme. */
public interface BaseModifier extends Theme {
    ModifierChain INSTANCE = ModifierChain.EMPTY;
    ModifierChain instance = ModifierChain.EMPTY;
}
