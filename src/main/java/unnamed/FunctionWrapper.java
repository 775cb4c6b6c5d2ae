/*
 * Adapts a no-argument ActionCallbacks into a one-argument callback, with kind choosing how the
 * argument is treated and what is returned.
 */
package unnamed;

import kotlin.Unit;

public final class FunctionWrapper implements ArgumentCallback {
    public final int kind;
    public final ActionCallbacks callback;

    public FunctionWrapper(int kind, ActionCallbacks callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object it) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ActionCallbacks callback = this.callback;
        // Kind 0 stores the callback's number as a float into the FloatTarget argument. Kinds 1 to
        // 3 only cast the argument and return Unit. Kind 4 returns the callback result as is, and
        // kind 5 boxes it as a Float. Any other kind casts the result to StateValue. The argument
        // casts run before the callback, so an argument of the wrong type throws
        // ClassCastException without invoking it.
        switch (kind) {
            case 0:
                ((FloatTarget) it).setValue(((Number) callback.invoke()).floatValue());
                return unit;
            case 1:
                ((Boolean) it).booleanValue();
                callback.invoke();
                return unit;
            case 2:
                Throwable error = (Throwable) it;
                callback.invoke();
                return unit;
            case 3:
                StateValue state = (StateValue) it;
                callback.invoke();
                return unit;
            case 4:
                return callback.invoke();
            case 5:
                ((Float) it).floatValue();
                return Float.valueOf(((Number) callback.invoke()).floatValue());
            default:
                InputScope scope = (InputScope) it;
                return (StateValue) callback.invoke();
        }
    }
}
