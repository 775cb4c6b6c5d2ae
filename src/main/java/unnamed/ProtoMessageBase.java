/*
 * Gives protobuf-lite messages their shared plumbing. Each concrete message answers dynamicMethod
 * for a ProtoMethod, and the final helpers here only ask for NEW_BUILDER or NEW_MUTABLE_INSTANCE
 * and cast the answer. A message carries one mutable flag: registerDefaultInstance and
 * makeImmutable clear it and freeze the message's list fields, while mutableCopy clones the
 * message and sets the flag again on the clone.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the protobuf-lite messages: each message answers dynamicMethod for a new instance, its
 * builder, its default instance and its message info. A message is mutable until it is built or
 * registered as its type's default instance.
 */
public abstract class ProtoMessageBase implements Cloneable {
    /**
     * Holds one default per class key; a later registration for the same class replaces the
     * earlier one. The concurrent map lets registrations come from any thread.
     */
    private static final Map<Class<?>, ProtoMessageBase> DEFAULT_INSTANCES = new ConcurrentHashMap<>();
    private boolean mutable = true;

    public static void registerDefaultInstance(Class<?> type, ProtoMessageBase defaultInstance) {
        // Frozen before it is stored, so the map only ever holds frozen messages.
        defaultInstance.makeImmutable();
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    public abstract Object dynamicMethod(ProtoMethod method, ProtoMessageBase arg);

    public final LiteBuilder createBuilder() {
        // The cast holds only if the subclass answers NEW_BUILDER with a LiteBuilder; any other
        // answer fails here with ClassCastException.
        return (LiteBuilder) dynamicMethod(ProtoMethod.NEW_BUILDER, null);
    }

    final ProtoMessageBase newMutableInstance() {
        return (ProtoMessageBase) dynamicMethod(ProtoMethod.NEW_MUTABLE_INSTANCE, null);
    }

    final boolean isMutable() {
        return mutable;
    }

    /** Freezes the message and its repeated fields, so a copy made for a builder copies a list before changing it. */
    final void makeImmutable() {
        mutable = false;
        // Walks from the runtime class up to, but not including, this base class, so list fields
        // declared in intermediate superclasses are frozen too.
        for (Class<?> type = getClass(); type != ProtoMessageBase.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                // Picks only instance fields whose declared type is ProtoList or a subtype of it.
                // A list held in a field declared as Object or List is not seen.
                if (!Modifier.isStatic(field.getModifiers()) && ProtoList.class.isAssignableFrom(field.getType())) {
                    try {
                        field.setAccessible(true);
                        Object list = field.get(this);
                        // A null field, or a ProtoList not built on AbstractProtoList, is left as
                        // it is.
                        if (list instanceof AbstractProtoList) {
                            ((AbstractProtoList) list).isMutable = false;
                        }
                    } catch (IllegalAccessException e) {
                        // setAccessible was called just before, so the access check is not
                        // expected to fail.
                        throw new AssertionError(e);
                    }
                }
            }
        }
    }

    /** A mutable message holding the same field values as this one. */
    final ProtoMessageBase mutableCopy() {
        try {
            // Object.clone copies the fields one by one, so the copy shares this message's list
            // objects, and they stay frozen if this message was frozen.
            ProtoMessageBase copy = (ProtoMessageBase) clone();
            copy.mutable = true;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
