/*
 * Reports elapsed time by asking the wrapped TimeCounter for its current time, passing the
 * monotonic flag fixed at construction on every call.
 */
package unnamed;

public final class ElapsedTimeSource implements ElapsedTimeProvider {

    public final TimeCounter clock;

    public final boolean monotonic;

    public ElapsedTimeSource(TimeCounter timeCounter, boolean z) {
        this.clock = timeCounter;
        this.monotonic = z;
    }

    @Override
    public final long elapsedTime() {
        return this.clock.currentTime(this.monotonic);
    }
}
