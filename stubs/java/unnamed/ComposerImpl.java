package unnamed;

/**
 * A Compose composer (renderer stand-in). A class, not an interface, because Java callers
 * read its fields; ComposerState and UiComposerImpl extend it and StandInComposer completes it.
 */
public abstract class ComposerImpl implements Composer {
    /** True while the current groups are composed for the first time (nothing to reuse). */
    public boolean inserting;
    /** Hash of the keys of the groups enclosing the current position. */
    public long compoundKeyHash;

    public abstract boolean changed(Object value);

    public abstract Object consume(CompositionLocalKey key);

    public abstract LocalsMap currentLocals();

    public abstract void startGroup(int key);

    public abstract void startReplaceGroup(int key);

    public abstract void endGroup(boolean isNode);

    public abstract void end(boolean isNode);

    public abstract void startNode();

    public abstract void startReusableNode();

    public abstract void createNode(NodeFactory factory);

    public abstract void useNode();

    public abstract Object rememberedValue();

    public abstract void updateRememberedValue(Object value);

    public abstract boolean shouldExecute(int force, boolean shouldRun);

    public abstract void skipToGroupEnd();
}
