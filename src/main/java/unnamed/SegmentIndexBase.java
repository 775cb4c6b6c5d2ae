/*
 * Holds one period's segment parameters as final fields set once by the constructor. It leaves
 * three lookups to subclasses: the initialization range for a track, how many segments a duration
 * in milliseconds holds, and the range of the segment at an index. Timeline-based and
 * fixed-duration subclasses share these fields and read the ones that apply to them.
 */
package unnamed;

import java.util.List;

/**
 * The segments of one period: an initialization range, and segments numbered from startNumber
 * that either follow a timeline (segmentTimeline) or last duration each, in timescale units.
 */
public abstract class SegmentIndexBase {
    public final UriRange initialization;
    public final long timescale;
    public final long presentationTimeOffset;
    public final long startNumber;
    public final long duration;
    /**
     * A raw List, so nothing here checks the element type of its entries.
     */
    public final List segmentTimeline;
    public final long startTime;
    public final long periodDurationMs;
    public final long ptoMs;

    public SegmentIndexBase(UriRange initialization, long timescale, long presentationTimeOffset,
            long startNumber, long duration, List segmentTimeline, long startTime,
            long periodDurationMs, long ptoMs) {
        this.initialization = initialization;
        this.timescale = timescale;
        this.presentationTimeOffset = presentationTimeOffset;
        this.startNumber = startNumber;
        this.duration = duration;
        this.segmentTimeline = segmentTimeline;
        this.startTime = startTime;
        this.periodDurationMs = periodDurationMs;
        this.ptoMs = ptoMs;
    }

    public abstract UriRange getInitialization(TrackInfo track);

    public abstract long getSegmentCount(long durationMs);

    public abstract UriRange getSegmentUrl(TrackInfo track, long index);
}
