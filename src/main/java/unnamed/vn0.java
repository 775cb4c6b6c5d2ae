package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * A cancellable continuation (kotlinx's CancellableContinuationImpl) under its short name: u()
 * makes it cancellable, s() gives its result or the suspension marker.
 */
public final class vn0 extends CancellableContinuationImpl<Object> {
    public vn0(int mode, Continuation<Object> delegate) {
        super(delegate, mode);
    }

    public void u() {
        initCancellability();
    }

    public Object s() {
        return getResult();
    }
}
