/*
 * A base for continuation classes; ContinuationImpl keeps the completion and resumes it when the
 * suspend call finishes.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** The continuation of a suspend function's call: resumes the function, then its caller. */
public abstract class FetchRequest extends ContinuationImpl {
    public FetchRequest(Continuation completion) {
        super(completion);
    }
}
