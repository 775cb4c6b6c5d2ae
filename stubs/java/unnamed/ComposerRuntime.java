package unnamed;

/**
 * The Compose composer (renderer stand-in) as ComposeUtils calls it; k and k0 are createNode and
 * useNode under short names.
 */
public abstract class ComposerRuntime extends UiComposerImpl implements Composer {
    public abstract boolean changed(Object value);

    /** changed for a long. */
    public abstract boolean changed(long value);

    /** changed for an int. */
    public abstract boolean changed(int value);

    public abstract boolean shouldExecute(int force, boolean shouldRun);

    public abstract void skipToGroupEnd();

    public abstract Object consume(CompositionLocalKey key);

    public abstract void startNode();

    /** createNode. */
    public abstract void k(NodeFactory factory);

    /** useNode. */
    public abstract void k0();

    public abstract void endGroup(boolean isNode);

    public abstract void startReplaceGroup(int key);

    public abstract Object rememberedValue();

    public abstract void updateRememberedValue(Object value);
}
