package unnamed;

import kotlin.jvm.functions.Function3;

/** A three-argument composable lambda (scope, composer, changed flags). */
public interface SuspendFunctionCollector extends Function3<Object, Object, Object, Object> {
}
