package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * A cancellable continuation (kotlinx's CancellableContinuationImpl): u() makes it cancellable,
 * s() gives its result or the suspension marker.
 */
public final class CancellableWaiter extends CancellableContinuationImpl<Object> {
    public CancellableWaiter(int mode, Continuation<Object> delegate) {
        super(delegate, mode);
    }

    public void u() {
        initCancellability();
    }

    public Object s() {
        return getResult();
    }
}
