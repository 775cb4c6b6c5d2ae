package unnamed;

import kotlin.jvm.functions.Function0;

/** A function of no arguments, such as a click callback. */
public interface ActionCallbacks extends Function0<Object> {}
