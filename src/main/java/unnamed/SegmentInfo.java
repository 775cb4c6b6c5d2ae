/*
 * Immutable record of a segment's start time, end time and key-frame flag.
 */
package unnamed;

public final class SegmentInfo {
    public final long startTime;
    public final long endTime;
    public final boolean isKeyFrame;

    public SegmentInfo(long startTime, long endTime, boolean isKeyFrame) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.isKeyFrame = isKeyFrame;
    }
}
