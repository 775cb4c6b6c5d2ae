/*
 * Wraps kotlinx's CancellableContinuationImpl around a delegate continuation and forwards context
 * and resumption to it. The call order is: construct it, call initCancellability so cancelling the
 * caller's job reaches the wait, start the work that will resume it, then call getResult to learn
 * whether to suspend. A later resumeWith completes the delegate in the given resume mode.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuationImpl;

/** A suspended wait that is resumed once or cancelled, over kotlinx's CancellableContinuationImpl. */
public final class SuspendedCall implements Continuation<Object> {
    private final CancellableContinuationImpl<Object> continuation;

    public SuspendedCall(int resumeMode, Continuation<Object> delegate) {
        this.continuation = new CancellableContinuationImpl<>(delegate, resumeMode);
    }

    public void initCancellability() {
        continuation.initCancellability();
    }

    /** COROUTINE_SUSPENDED while the wait goes on, else its result. */
    public Object getResult() {
        return continuation.getResult();
    }

    @Override
    public CoroutineContext getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        continuation.resumeWith(result);
    }
}
