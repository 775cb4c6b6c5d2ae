package unnamed;

/*
 * Stand-ins for the ads SDK's dependency graph (not served): an instance provider, a provider
 * that makes its value once, and the factories of the graph, whose products are the SDK's classes
 * (not in the first commit) and so cannot be made here.
 */

/** Gives a value when asked. */
interface SdkProvider {
    Object get();
}

/** Provides the instance it was given. */
final class InstanceProvider implements SdkProvider {
    private final Object instance;

    private InstanceProvider(Object instance) {
        this.instance = instance;
    }

    static InstanceProvider of(Object instance) {
        if (instance == null) {
            throw new NullPointerException("instance cannot be null");
        }
        return new InstanceProvider(instance);
    }

    @Override
    public Object get() {
        return instance;
    }
}

/** Asks its delegate once, on first use, and then always gives that value. */
final class MemoizingProvider implements SdkProvider {
    private SdkProvider delegate;
    private volatile Object value;
    private boolean made;

    private MemoizingProvider(SdkProvider delegate) {
        this.delegate = delegate;
    }

    static MemoizingProvider of(SdkProvider delegate) {
        return delegate instanceof MemoizingProvider ? (MemoizingProvider) delegate : new MemoizingProvider(delegate);
    }

    @Override
    public Object get() {
        if (!made) {
            synchronized (this) {
                if (!made) {
                    value = delegate.get();
                    made = true;
                    delegate = null;
                }
            }
        }
        return value;
    }
}

/** A factory of the graph, wired with the providers of what its product needs. */
abstract class SdkFactory implements SdkProvider {
    SdkFactory(Object... dependencies) {
    }

    @Override
    public Object get() {
        // Every factory here throws on get and keeps none of the providers given to its
        // constructor, whereas a factory in a dependency graph builds its product from them. A
        // MemoizingProvider that wraps one of these factories therefore also throws on each get,
        // and made never becomes true.
        throw new UnsupportedOperationException(getClass().getSimpleName() + " makes an ads SDK object that is not rebuilt");
    }
}

final class swa extends SdkFactory {
    swa(MemoizingProvider provider, int kind) {
        super(provider, kind);
    }
}

final class jkb extends SdkFactory {
    jkb(MemoizingProvider provider, int kind) {
        super(provider, kind);
    }
}

final class gf1 extends SdkFactory {
    gf1(InstanceProvider context, MemoizingProvider clock, InstanceProvider config, MemoizingProvider first, MemoizingProvider second, int kind) {
        super(context, clock, config, first, second, kind);
    }
}

final class r8b extends SdkFactory {
    r8b(InstanceProvider context, InstanceProvider options, InstanceProvider name, MemoizingProvider merged, MemoizingProvider first, MemoizingProvider second, rva value, MemoizingProvider third, MemoizingProvider fourth) {
        super(context, options, name, merged, first, second, value, third, fourth);
    }
}
