package unnamed;

/** The empty Compose Modifier (Modifier.Companion) of the renderer stand-in; see Theme. */
public interface EmptyTheme extends Theme {
    ModifierChain INSTANCE = ModifierChain.EMPTY;
}
