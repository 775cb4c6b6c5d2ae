/*
 * Only forwards the completion continuation to FetchRequest; being abstract, it is used through
 * subclasses.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** The continuation of a suspend function's call (see FetchRequest). */
public abstract class ResumableContinuation extends FetchRequest {
    public ResumableContinuation(Continuation completion) {
        super(completion);
    }
}
