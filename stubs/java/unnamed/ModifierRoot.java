package unnamed;

/** The empty Compose Modifier (Modifier.Companion) of the renderer stand-in; see Theme. */
public interface ModifierRoot extends Theme {
    ModifierChain INSTANCE = ModifierChain.EMPTY;
    ModifierChain empty = ModifierChain.EMPTY;
}
