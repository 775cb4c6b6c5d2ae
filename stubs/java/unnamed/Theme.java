package unnamed;

/**
 * Renderer stand-in: the Compose Modifier (also named UiModifier, BaseModifier,
 * ModifierRoot, EmptyModifier, EmptyTheme, ContentModifier). A single element is a Theme too;
 * ModifierChain is the chain that modifier helpers return.
 */
public interface Theme {
    /** This modifier followed by the other one. */
    default ModifierChain then(Theme other) {
        return ModifierChain.EMPTY.then(this).then(other);
    }
}
