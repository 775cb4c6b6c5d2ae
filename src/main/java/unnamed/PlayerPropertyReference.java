package unnamed;

import kotlin.jvm.internal.PropertyReference0Impl;

/** Kotlin's bound property reference with its arguments in the order the decompiled code passes them. */
public final class PlayerPropertyReference extends PropertyReference0Impl {
    public PlayerPropertyReference(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(receiver, owner, name, signature, flags);
    }
}
