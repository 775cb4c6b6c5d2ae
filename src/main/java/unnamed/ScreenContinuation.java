package unnamed;

import kotlin.coroutines.Continuation;

public final class ScreenContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public AnimatableValue state;

    public ScreenContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return ScreenHelpers.animateTo(null, 0.0f, null, this);
    }
}
