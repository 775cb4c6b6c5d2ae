/*
 * Static screen helpers. animateTo suspends on AnimatableValue.animateTo and returns Unit when the
 * animation ends. It keeps its progress in a ScreenContinuation so the same method can be entered
 * again when the wait resumes.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Screen helpers. */
public final class ScreenHelpers {
    /** An error's dialog with its dismiss action (renderer stand-in: shows nothing). */
    public static void errorDialog(Object error, NoArgFunction onDismiss, Composer composer, int changed) {
    }

    private ScreenHelpers() {}

    /**
     * Suspends while the state animates to the target, as a state machine over ScreenContinuation: a
     * resumed continuation (label's top bit set) carries the state and picks up after the wait.
     */
    public static Object animateTo(AnimatableValue state, float target, Object spec, Continuation completion) {
        ScreenContinuation continuation;
        // A ScreenContinuation whose label has the top bit set is this call being resumed, and
        // clearing the bit restores the step to continue from. Any other completion belongs to the
        // caller, so a new continuation wraps it.
        if (completion instanceof ScreenContinuation && (((ScreenContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (ScreenContinuation) completion;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new ScreenContinuation(completion);
        }
        // result is what the awaited call resumed with; throwOnFailure rethrows it if that call
        // failed.
        Object result = continuation.result;
        switch (continuation.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                continuation.state = state;
                // The state is saved and the label set to 1 before suspending, so a resume lands
                // in case 1.
                continuation.label = 1;
                // If the animation finishes without suspending, control breaks out and returns
                // Unit at once.
                if (state.animateTo(target, spec, continuation) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            // Any other label means a resume in a state this method never sets.
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
