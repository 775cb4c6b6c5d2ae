package unnamed;

import kotlin.jvm.functions.Function1;

/** A function of one argument (a Koin module declaration, among others). */
public interface kw2 extends Function1<Object, Object> {}
