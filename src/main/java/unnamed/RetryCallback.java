package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The try-next-stream button's action. */
public interface RetryCallback extends Function0<Unit> {
}
