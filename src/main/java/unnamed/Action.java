/*
 * Joins the retry callback with a one-argument Kotlin function. The no-argument invoke passes null
 * to the one-argument form.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A click or dialog action of the player's controls. Kotlin lambdas with one parameter convert to
 * it; callers with nothing to hand on call invoke().
 */
public interface Action extends RetryCallback, Function1<Object, Unit> {
    @Override
    default Unit invoke() {
        return invoke(null);
    }
}

