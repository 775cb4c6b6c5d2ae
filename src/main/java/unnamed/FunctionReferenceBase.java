package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** Kotlin's function reference with its arguments in the order the merged references pass them. */
public abstract class FunctionReferenceBase extends FunctionReferenceImpl implements ReflectedFunction {
    public FunctionReferenceBase(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
