package unnamed;

/**
 * Renderer stand-in for Compose's Updater: sets a property of the current node, or runs an action
 * on it. The stand-in composer builds no nodes, so there is nothing to apply them to.
 */
public final class Updaters {
    private Updaters() {}

    public static void set(Composer composer, NodeSetter setter, Object value) {}

    public static void run(Composer composer, UpdateAction action) {}
}
