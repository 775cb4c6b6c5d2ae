package unnamed;

/** A Compose composer (renderer stand-in): one of the names StandInComposer implements. */
public interface ComposeContextImpl extends Composer {
    boolean changed(Object value);

    Object consume(CompositionLocalKey key);

    void startReplaceGroup(int key);

    void endReplaceGroup(boolean isNode);

    Object rememberedValue();

    void updateRememberedValue(Object value);

    boolean shouldExecute(int force, boolean shouldRun);

    void skipToGroupEnd();
}
