/*
 * Carries animateTo's resume result, state-machine label and saved AnimatableValue between
 * suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScreenContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public AnimatableValue state;

    public ScreenContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit tells animateTo it is being resumed, so it reuses this continuation rather
        // than creating one.
        this.label |= Integer.MIN_VALUE;
        return ScreenHelpers.animateTo(null, 0.0f, null, this);
    }
}
