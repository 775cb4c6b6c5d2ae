package unnamed;

/** Renderer stand-in for Compose's semantics modifier: the block that would fill the node's semantics. */
public final class SemanticsModifiers {
    private SemanticsModifiers() {}

    public static ModifierChain semantics(Theme modifier, boolean mergeDescendants, Object properties) {
        // The properties block is only stored and never run, whereas Compose runs it to fill in
        // the node's semantics.
        return modifier.then(new StandInElement("semantics", mergeDescendants, properties));
    }
}
