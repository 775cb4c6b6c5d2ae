package unnamed;

import kotlin.reflect.KFunction;

/** A function reference (Kotlin's KFunction), such as a view model's onEvent handed to a composable. */
public interface ReflectedFunction extends KFunction {}
