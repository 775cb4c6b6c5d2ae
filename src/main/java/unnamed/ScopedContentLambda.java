package unnamed;

import kotlin.jvm.functions.Function3;

/** A composable content lambda with a scope: (scope, composer, changed flags). */
public interface ScopedContentLambda extends Function3<Object, Object, Object, Object> {}
