/*
 * Holds a suspended call's resume state for callee. invokeSuspend stores the result, sets the top
 * bit of label (0x80000000) and runs callee again with this object.
 */
package unnamed;

public final class SuspendContinuation extends FetchRequest {
    public int label;
    public Object result;
    public CollectorHandle context;
    public Object state;
    public SuspendingTask instance;
    public final SuspendingTask callee;

    public SuspendContinuation(SuspendingTask callee, FetchRequest request) {
        super(request);

        this.callee = callee;

    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return callee.run(this);
    }
}
