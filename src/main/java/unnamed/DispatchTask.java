/*
 * Runnable that carries one of two deferred calls, selected by kind, and makes that call on
 * whatever thread runs it. The two constructors fill the same untyped fields in different ways.
 * Kind 0 holds a request holder, exception, body bytes and map. Kind 1 holds a playback
 * controller, a pair, a format and a session state. run casts the fields back according to kind,
 * so each field's meaning depends on which constructor was used.
 */
package unnamed;

import android.util.Pair;

import java.util.Map;

public final class DispatchTask implements Runnable {
    public DispatchTask(PlaybackController controller, Pair pair, MediaFormatDescriptor format, SessionState instrumentState, int sequenceId) {
        // Kind 1 selects the default branch of run, which dispatches to the track renderer.
        this.kind = 1;
        this.target = controller;
        this.payload = pair;
        this.extra = format;
        this.extras = instrumentState;
        this.index = sequenceId;
    }


    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // For kind 0, target is a RequestHolder; the response is delivered to its
                // listener, together with its key.
                RequestHolder holder = (RequestHolder) this.target;
                Exception exception = (Exception) this.payload;
                byte[] body = (byte[]) this.extra;
                ((ResponseDelivery) holder.listener).deliver((String) holder.key, this.index, exception, body, (Map) this.extras);
                return;
            default:
                // The pair's first element must be an Integer and its second a TrackDescriptor, or
                // the casts in the next call fail.
                Pair pair = (Pair) this.payload;
                ((TrackRenderer) ((PlaybackController) this.target).host.renderer).dispatch(((Integer) pair.first).intValue(), (TrackDescriptor) pair.second, (MediaFormatDescriptor) this.extra, (SessionState) this.extras, this.index);
                return;
        }
    }

    public final Object extras;
    public final int index;
    public final Object extra;
    public final int kind;
    public final Object payload;
    public final Object target;
    public DispatchTask(RequestHolder holder, int index, Exception exception, byte[] body, Map map) {
        // Kind 0 selects the response-delivery branch, and index is passed through unchanged as
        // the second argument of deliver.
        this.kind = 0;
        this.target = holder;
        this.index = index;
        this.payload = exception;
        this.extra = body;
        this.extras = map;
    }
}
