package unnamed;

/**
 * Stand-in for static helpers under one short name (not served): the Cast SDK's checks, and
 * Compose's background modifier and LaunchedEffect as ComposeUtils calls them.
 */
public final class j4a {
    private j4a() {
    }

    /** Throws NullPointerException for null. */
    public static Object G(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    /** Renderer stand-in for background (ModifierEffects'). */
    public static ModifierChain v(Theme modifier, long color, ShapeValue shape) {
        return ModifierEffects.background(modifier, color, shape);
    }

    /** Renderer stand-in for LaunchedEffect: the stand-in composer has no coroutine scope, so the effect is not started. */
    public static void j(Composer composer, ComposableFunction effect, Object key) {
    }
}
