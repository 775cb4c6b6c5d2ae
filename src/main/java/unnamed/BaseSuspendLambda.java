package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Kotlin's SuspendLambda (a suspending lambda's state machine) for Kotlin subclasses: create and invokeSuspend made public. */
public abstract class BaseSuspendLambda extends SuspendLambda {
    public BaseSuspendLambda(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    @Override
    public abstract Continuation<Unit> create(Object value, Continuation<?> completion);

    @Override
    public abstract Object invokeSuspend(Object result);
}
