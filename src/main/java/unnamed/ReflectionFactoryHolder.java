/*
 * Uses one shared instance to turn Java classes into Kotlin class references, wrapping each result
 * in a new KClassRef on every call.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;

/** Kotlin's reflection factory: Java classes as Kotlin class references. */
public final class ReflectionFactoryHolder {
    public static final ReflectionFactoryHolder factory = new ReflectionFactoryHolder();

    private ReflectionFactoryHolder() {}

    public KClassRef kotlinClass(Class<?> type) {
        return new KClassRef(Reflection.getOrCreateKotlinClass(type));
    }
}
