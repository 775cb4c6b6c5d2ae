package unnamed;

import java.util.Objects;

import kotlin.coroutines.Continuation;

/** Adapts an invocation of an interface method into a suspending call on a {@link ServiceCall}. */
public final class SuspendCallAdapter extends ServiceMethod {
    public final CallFactory callFactory;
    public final boolean isNullable;

    public SuspendCallAdapter(RequestTemplate requestTemplate, ResponseType responseType,
            ResponseConverter responseConverter, CallFactory callFactory, boolean isNullable) {
        super(requestTemplate, responseType, responseConverter);
        this.callFactory = callFactory;
        this.isNullable = isNullable;
    }

    @Override
    public final Object adapt(RawCall rawCall, Object[] args) {
        ServiceCall call = (ServiceCall) callFactory.newCall(rawCall);
        // The continuation is always passed as the last argument of a suspend function.
        Continuation continuation = (Continuation) args[args.length - 1];
        try {
            // isNullable picks the await variant for a nullable result type. Otherwise the
            // non-null variant is used.
            if (this.isNullable) {
                Objects.requireNonNull(call);
                return CallAwait.awaitNullable(call, continuation);
            }
            return CallAwait.await(call, continuation);
        } catch (VirtualMachineError | ThreadDeath | LinkageError e) {
            throw e;
        } catch (Throwable e) {
            return CallAwait.suspendAndThrow(e, continuation);
        }
    }
}
