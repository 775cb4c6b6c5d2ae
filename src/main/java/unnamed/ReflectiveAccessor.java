/*
 * Wraps a record-component-like object and reads its declared type and accessor method by calling
 * its getType and getAccessor methods reflectively. Both getters share one cached pair of Method
 * objects in ReflectionCaches, filled on first use from the wrapped object's class. A missing
 * method or a null result becomes NoSuchMethodError, and reflection exceptions are rethrown as
 * they are.
 */
package unnamed;

import java.lang.reflect.Member;
import java.lang.reflect.Method;

public final class ReflectiveAccessor extends ReflectMember {
    public final Object instance;

    public ReflectiveAccessor(final Object reflectedField) {
        this.instance = reflectedField;
    }

    @Override
    public final Member getMember() {
        try {
            final Object instance = this.instance;
            TaggedPair methods = ReflectionCaches.recordComponentMethods;
            Method accessor = null;
            // The getType/getAccessor lookups are resolved once and cached
            if (methods == null) {
                final Class<?> type = instance.getClass();
                try {
                    methods = new TaggedPair(8, type.getMethod("getType"), type.getMethod("getAccessor"));
                } catch (NoSuchMethodException e) {
                    methods = new TaggedPair(8, null, null);
                }
                ReflectionCaches.recordComponentMethods = methods;
            }
            final Method getAccessor = (Method) methods.second;
            if (getAccessor != null) {
                accessor = (Method) getAccessor.invoke(instance);
            }
            // A null accessor, whether returned or caused by a missing method, becomes
            // NoSuchMethodError, which the catch below rethrows unchanged.
            if (accessor == null) {
                throw new NoSuchMethodError("Can't find `getAccessor` method");
            }
            return accessor;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final ReflectType getType() {
        try {
            final Object instance = this.instance;
            TaggedPair methods = ReflectionCaches.recordComponentMethods;
            Class<?> componentType = null;
            if (methods == null) {
                final Class<?> type = instance.getClass();
                try {
                    methods = new TaggedPair(8, type.getMethod("getType"), type.getMethod("getAccessor"));
                } catch (NoSuchMethodException e) {
                    methods = new TaggedPair(8, null, null);
                }
                ReflectionCaches.recordComponentMethods = methods;
            }
            final Method getType = (Method) methods.first;
            if (getType != null) {
                componentType = (Class<?>) getType.invoke(instance);
            }
            if (componentType == null) {
                throw new NoSuchMethodError("Can't find `getType` method");
            }
            // The raw Class is wrapped as a ReflectClassType; no generic type information is read.
            return new ReflectClassType(componentType);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked reflection exceptions without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time. At the call sites T is
        // inferred as RuntimeException, which lets checked exceptions leave getMember and getType
        // without being declared.
        throw (T) thrown;
    }
}
