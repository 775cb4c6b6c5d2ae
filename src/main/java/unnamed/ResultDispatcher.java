/*
 * Delivers a stored outcome to a sink: a Success value goes to onValue, a Failure error goes to
 * onError, and any other outcome type goes to Exhaustive.fail.
 */
package unnamed;

public final class ResultDispatcher implements Dispatchable {
    public final ResultSink sink;
    public final Outcome event;

    public ResultDispatcher(ResultSink sink, Outcome event) {
        this.sink = sink;
        this.event = event;
    }

    @Override
    public final void dispatch() {
        var event = this.event;
        ResultSink sink = this.sink;
        if (event instanceof Success) {
            sink.onValue(((Success) event).value);
        } else if (event instanceof Failure) {
            sink.onError(((Failure) event).error);
        } else {
            Exhaustive.fail();
        }
    }
}
