package unnamed;

/** A Compose composer (renderer stand-in): one of the names StandInComposer implements. */
public interface MyComposer extends Composer {
    boolean shouldExecute(int force, boolean shouldRun);

    void startReplaceGroup(int key);

    void end(boolean isNode);

    void skipToGroupEnd();
}
