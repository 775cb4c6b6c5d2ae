package unnamed;

/** A Compose composer (renderer stand-in); StandInComposer completes it. */
public abstract class ComposerState extends ComposerImpl implements ComposerApi {
    public abstract boolean changedBoolean(boolean value);

    public abstract boolean changedInstance(Object value);

    public abstract LocalsMap currentLocalMap();

    public abstract void startRestartGroup(int key);

    public abstract RestartScope endRestartGroup();
}
