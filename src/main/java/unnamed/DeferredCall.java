/*
 * Wraps one scheduling call as a no-argument function: invoking it passes the stored block,
 * completion handle, key and payload to the scheduler's schedule method and returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class DeferredCall implements NoArgFunction {

    public final CallScheduler action;
    public final NoArgFunction block;
    public final CompletionHandle intrinsicCompletion;
    public final long key;
    public final Payload value;

    public DeferredCall(CallScheduler action, NoArgFunction block, CompletionHandle intrinsicCompletion, long key, Payload value) {
        this.action = action;
        this.block = block;
        this.intrinsicCompletion = intrinsicCompletion;
        this.key = key;
        this.value = value;
    }


    @Override
    public final Object invoke() {
        // Every invoke repeats the same call with the four arguments captured at construction, so
        // invoking it twice schedules twice.
        this.action.schedule(this.block, this.intrinsicCompletion, this.key, this.value);
        return Unit.INSTANCE;
    }
}
