package unnamed;

import kotlin.jvm.internal.Lambda;

/** Kotlin's Lambda base (a function object of a given arity) under its decompiled name. */
public abstract class LambdaBase extends Lambda<Object> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
