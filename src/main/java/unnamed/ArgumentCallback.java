package unnamed;

import kotlin.jvm.functions.Function1;

/** A function of one argument. */
public interface ArgumentCallback extends Function1<Object, Object> {}
