/*
 * Resumes a suspended readAt call on source. It records the value it was resumed with, marks
 * itself as resumed and calls readAt again, passing itself so that call finds the label, position
 * and result it kept.
 */
package unnamed;

public final class ReadAtContinuation extends ResumableContinuation {
    public final SeekableSource source;
    public long position;
    public int label;
    public Object result;

    public ReadAtContinuation(SeekableSource source, ResumableContinuation completion) {
        super(completion);
        this.source = source;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the high bit of label so readAt can tell a resumed call from a fresh one.
        this.label |= 0x80000000;
        return this.source.readAt(0L, null, this);
    }
}
