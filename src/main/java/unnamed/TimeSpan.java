/*
 * Immutable holder of start, duration and end in microseconds; the three are not checked against
 * each other.
 */
package unnamed;

public final class TimeSpan {

    public final long startUs;

    public final long durationUs;

    public final long endUs;

    public TimeSpan(long startUs, long durationUs, long endUs) {
        this.startUs = startUs;
        this.durationUs = durationUs;
        this.endUs = endUs;
    }
}
