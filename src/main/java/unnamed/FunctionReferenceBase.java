/*
 * Subclasses pass arity, flags, owner, receiver, name and signature in that order, and the
 * constructor reorders them into FunctionReferenceImpl's own parameter order.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.reflect.KFunction;

/** Kotlin's function reference with its arguments in the order the merged references pass them. */
public abstract class FunctionReferenceBase extends FunctionReferenceImpl implements KFunction {
    public FunctionReferenceBase(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
