/*
 * Lets Java fold a kotlin CoroutineContext. fold takes step first and initial second, and hands
 * both to the context's own fold in Kotlin's order.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/** A coroutine context as the thread-context helpers see it: kotlin's CoroutineContext, folded step first. */
public final class CoroutineCtx {
    public final CoroutineContext context;

    public CoroutineCtx(CoroutineContext context) {
        this.context = context;
    }

    /** Folds the elements from initial, outermost first. */
    public Object fold(Function2<Object, CoroutineContext.Element, Object> step, Object initial) {
        return context.fold(initial, step);
    }
}
