package unnamed;

/** A Compose composer (renderer stand-in) as Kotlin callers see it; StandInComposer implements it. */
public interface ComposerEngine extends ComposerHandle {
    boolean getInserting();

    long getCompoundHash();

    void beginRestartGroup(int key);

    RestartScope finishRestartGroup();

    void beginReplaceGroup(int key);

    void beginNode();

    void insertNode(NodeFactory factory);

    void reuseNode();

    void endGroup(boolean isNode);

    void skipGroup();

    void beginDefaults();

    void endDefaults();

    boolean defaultsInvalid();

    boolean shouldRun(int force, boolean shouldRun);

    boolean valueChanged(Object value);

    boolean instanceChanged(Object value);

    boolean intChanged(int value);

    boolean floatChanged(float value);

    Object storedValue();

    void storeValue(Object value);

    Object readLocal(CompositionLocalKey key);

    LocalsMap localsMap();
}
