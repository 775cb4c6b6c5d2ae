package unnamed;

/** Renderer stand-in for Compose's materializeModifier: no composed modifiers here, so the chain as given. */
public final class ModifierMaterializer {
    private ModifierMaterializer() {}

    public static ModifierChain materialize(Composer composer, Theme modifier) {
        return ModifierChain.EMPTY.then(modifier);
    }
}
