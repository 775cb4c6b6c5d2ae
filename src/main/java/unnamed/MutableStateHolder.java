/*
 * Wraps a Compose snapshot state and forwards every call to it, so reads during composition are
 * tracked and writes schedule recomposition.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function1;

/** A snapshot state (Compose's mutableStateOf), so Compose observes its reads and writes. */
public class MutableStateHolder implements MutableState<Object> {
    private final MutableState<Object> state;

    public MutableStateHolder(Object initial) {
        // With structural equality, setting a value equal by equals to the current one records no
        // change, so no recomposition follows.
        this.state = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }

    @Override
    public void setValue(Object value) {
        state.setValue(value);
    }

    @Override
    public Object component1() {
        return state.component1();
    }

    @Override
    public Function1<Object, kotlin.Unit> component2() {
        return state.component2();
    }
}
