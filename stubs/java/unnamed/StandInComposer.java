package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Renderer stand-in: the one composer behind every Compose composer name (Composer,
 * ComposerImpl, ComposerState, ComposerEngine, ComposeContextImpl, ...). The running screens use
 * real Compose; this lets the composables written against these names run. It keeps no slot table between passes,
 * so every pass is a first composition: bodies run, every value counts as changed, nothing is
 * remembered from before and no UI tree is built. Groups are tracked for the compound key hash.
 * To extend it: declare the method in the name's interface (or abstract class) and implement it here.
 */
public final class StandInComposer extends ComposerRuntime implements ComposerHandle, ComposerApi,
        ComposeContext, UiComposer, MyComposer, ComposeContextImpl, ComposerEngine, ComposerSlots {
    private static final int NODE_KEY = 125;
    private static final int DEFAULTS_KEY = -127;

    public final LocalsMap locals;
    /** The values remembered in this pass, in order. */
    public final List<Object> remembered = new ArrayList<>();
    private long[] outerHashes = new long[16];
    private int depth;

    public StandInComposer(LocalsMap locals) {
        this.locals = locals;
        this.inserting = true;
    }

    public StandInComposer() {
        this(new LocalsMap());
    }

    /** How many groups are open. */
    public int depth() {
        return depth;
    }

    private void open(int key) {
        if (depth == outerHashes.length) {
            outerHashes = Arrays.copyOf(outerHashes, depth * 2);
        }
        outerHashes[depth++] = compoundKeyHash;
        compoundKeyHash = Long.rotateLeft(compoundKeyHash, 3) ^ key;
    }

    private void close() {
        if (depth == 0) {
            throw new IllegalStateException("No open group to end");
        }
        compoundKeyHash = outerHashes[--depth];
    }

    @Override public void startGroup(int key) { open(key); }
    @Override public void startReplaceGroup(int key) { open(key); }
    @Override public void beginReplaceGroup(int key) { open(key); }
    @Override public void startRestartGroup(int key) { open(key); }
    @Override public void beginRestartGroup(int key) { open(key); }
    @Override public void startNode() { open(NODE_KEY); }
    @Override public void startReusableNode() { open(NODE_KEY); }
    @Override public void beginNode() { open(NODE_KEY); }
    @Override public void beginDefaults() { open(DEFAULTS_KEY); }

    @Override public void endGroup(boolean isNode) { close(); }
    @Override public void end(boolean isNode) { close(); }
    @Override public void endReplaceGroup(boolean isNode) { close(); }
    @Override public void endDefaults() { close(); }

    /** No scope is kept: this composer never recomposes. */
    @Override
    public RestartScope endRestartGroup() {
        close();
        return null;
    }

    @Override
    public RestartScope finishRestartGroup() {
        return endRestartGroup();
    }

    /** Nodes are not built: a renderer is not rebuilt here. */
    @Override public void createNode(NodeFactory factory) {}
    @Override public void insertNode(NodeFactory factory) {}
    @Override public void useNode() {}
    @Override public void reuseNode() {}

    /** Nothing was composed before, so there is nothing to skip. */
    @Override public void skipToGroupEnd() {}
    @Override public void skipGroup() {}

    @Override
    public boolean shouldExecute(int force, boolean shouldRun) {
        return inserting || shouldRun || force != 0;
    }

    @Override
    public boolean shouldRun(int force, boolean shouldRun) {
        return shouldExecute(force, shouldRun);
    }

    @Override
    public boolean defaultsInvalid() {
        return inserting;
    }

    // With no earlier pass every value is new.
    @Override public boolean changed(Object value) { return inserting; }
    @Override public boolean changedBoolean(boolean value) { return inserting; }
    @Override public boolean changedInstance(Object value) { return inserting; }
    @Override public boolean valueChanged(Object value) { return inserting; }
    @Override public boolean instanceChanged(Object value) { return inserting; }
    @Override public boolean intChanged(int value) { return inserting; }
    @Override public boolean floatChanged(float value) { return inserting; }

    @Override
    public Object rememberedValue() {
        return ComposerSlots.EMPTY;
    }

    @Override
    public void updateRememberedValue(Object value) {
        // The value is only added to the list. A RememberObserver among these values never gets
        // onRemembered or onForgotten, which Compose calls when it applies a composition and later
        // drops the value.
        remembered.add(value);
    }

    @Override public Object storedValue() { return rememberedValue(); }
    @Override public void storeValue(Object value) { updateRememberedValue(value); }

    @Override public Object consume(CompositionLocalKey key) { return locals.read(key); }
    @Override public Object readLocal(CompositionLocalKey key) { return locals.read(key); }
    @Override public LocalsMap currentLocals() { return locals; }
    @Override public LocalsMap currentLocalMap() { return locals; }
    @Override public LocalsMap localsMap() { return locals; }

    @Override public boolean changed(long value) { return inserting; }
    @Override public boolean changed(int value) { return intChanged(value); }
    @Override public void k(NodeFactory factory) { createNode(factory); }
    @Override public void k0() { useNode(); }

    @Override public boolean getInserting() { return inserting; }
    @Override public long getCompoundHash() { return compoundKeyHash; }
}
