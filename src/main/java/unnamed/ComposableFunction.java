package unnamed;

import kotlin.jvm.functions.Function2;

/** A two-argument function, such as a composable body taking (composer, changed flags). */
public interface ComposableFunction extends Function2<Object, Object, Object> {}
