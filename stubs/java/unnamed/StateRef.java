package unnamed;

/** A Compose MutableState under its decompiled name (see MutableStateHolder: the real snapshot state behind it). */
public final class StateRef extends MutableStateHolder implements ObservedState {
    public StateRef(Object value) {
        super(value);
    }
}
