package unnamed;

/**
 * The Compose composer (renderer stand-in) as ComposeUtils calls it, with short method names.
 * Its fields S and T are inserting and compoundKeyHash under other names;
 * StandInComposer keeps them equal.
 */
public abstract class ComposerRuntime extends UiComposerImpl implements Composer {
    /** Same as inserting. */
    public boolean S;
    /** Same as compoundKeyHash. */
    public long T;

    /** startRestartGroup. */
    public abstract void Y(int key);

    /** changed. */
    public abstract boolean f(Object value);

    /** changedInstance. */
    public abstract boolean h(Object value);

    /** changed for a long. */
    public abstract boolean e(long value);

    /** changed for an int. */
    public abstract boolean d(int value);

    /** shouldExecute. */
    public abstract boolean O(int force, boolean shouldRun);

    /** skipToGroupEnd. */
    public abstract void R();

    public abstract Object consume(CompositionLocalKey key);

    /** startNode. */
    public abstract void a0();

    /** createNode. */
    public abstract void k(NodeFactory factory);

    /** useNode. */
    public abstract void k0();

    /** endGroup. */
    public abstract void p(boolean isNode);

    /** startReplaceGroup. */
    public abstract void W(int key);

    /** rememberedValue. */
    public abstract Object L();

    /** updateRememberedValue. */
    public abstract void h0(Object value);
}
