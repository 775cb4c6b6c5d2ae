/*
 * Subclasses kotlinx's CancellableContinuationImpl so that Java code can build one with a resume
 * mode and a delegate, and read its outcome through resultOrSuspended.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * A cancellable continuation (kotlinx's CancellableContinuationImpl): resultOrSuspended() gives
 * its result or the suspension marker.
 */
public final class CancellableWaiter extends CancellableContinuationImpl<Object> {
    public CancellableWaiter(int mode, Continuation<Object> delegate) {
        // The superclass takes the delegate first and the mode second, the reverse of this
        // constructor's order.
        super(delegate, mode);
    }

    public Object resultOrSuspended() {
        return getResult();
    }
}
