package unnamed;

/** A Compose MutableState (see MutableStateHolder: the real snapshot state behind it). */
public final class StateRef extends MutableStateHolder implements ComposeState {
    public StateRef(Object value) {
        super(value);
    }
}
