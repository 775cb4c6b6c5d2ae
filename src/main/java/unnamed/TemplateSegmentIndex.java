/*
 * Segment index whose initialization and media URLs are built from URL templates. The segment
 * count comes from a timeline when present, else from an explicit last segment number, else from
 * the argument divided into fixed-length segments. Each media URL is filled with the track
 * format's id and bitrate, the segment number and a time value. That time is taken from the
 * timeline or computed from the fixed duration.
 */
package unnamed;

import androidx.media3.common.Format;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.List;

public final class TemplateSegmentIndex extends SegmentIndexBase {
    public final UrlTemplate initializationTemplate;
    public final UrlTemplate mediaTemplate;
    /**
     * Holds endNumber; -1 makes getSegmentCount fall back to the duration-based count, while any
     * other value gives lastSegmentNumber - startNumber + 1, e.g. 1 to 10 gives 10.
     */
    public final long lastSegmentNumber;

    public TemplateSegmentIndex(
            UriRange initialization,
            long timescale,
            long presentationTimeOffset,
            long startNumber,
            long endNumber,
            long duration,
            List segmentTimeline,
            long startTime,
            UrlTemplate initializationTemplate,
            UrlTemplate mediaTemplate,
            long periodDurationMs,
            long ptoMs
    ) {

        super(
                initialization,
                timescale,
                presentationTimeOffset,
                startNumber,
                duration,
                segmentTimeline,
                startTime,
                periodDurationMs,
                ptoMs
        );

        this.initializationTemplate = initializationTemplate;
        this.mediaTemplate = mediaTemplate;
        this.lastSegmentNumber = endNumber;
    }

    @Override
    public final UriRange getInitialization(TrackInfo tz) {
        // Without an initialization template the stored initialization range is returned
        // unchanged.
        if (initializationTemplate != null) {
            Format format = tz.format;

            String urlString = initializationTemplate.buildUrl(
                    format.id,
                    0L,
                    format.bitrate,
                    0L
            );

            return new UriRange(0L, -1L, urlString);
        }
        return initialization;
    }

    @Override
    public final long getSegmentCount(long durationMs) {
        if (segmentTimeline != null)
            return (long) segmentTimeline.size();

        if (lastSegmentNumber != -1L)
            return lastSegmentNumber - startNumber + 1L;


        // Example: argument 10,000,000, timescale 1000, duration 4000 gives 10^10 / (4000 *
        // 1,000,000) = 2.5, rounded up to 3. BigInteger keeps both products from overflowing.
        if (durationMs != -9223372036854775807L) {
            BigInteger v = BigInteger.valueOf(durationMs);
            v = v.multiply(BigInteger.valueOf(timescale));
            BigInteger v1 = BigInteger.valueOf(duration);
            v1 = v1.multiply(BigInteger.valueOf(1000000L));
            return new BigDecimal(v).divide(new BigDecimal(v1), 0, RoundingMode.CEILING).toBigIntegerExact().longValue();
        }

        // Reached only when there is no timeline, no last number and the argument equals
        // -9223372036854775807.
        return -1L;
    }

    @Override
    public final UriRange getSegmentUrl(TrackInfo cz, long index) {
        // Timeline entries are indexed from startNumber. Without a timeline, start number 1, index
        // 4 and duration 2000 give 6000.
        long attrValue = 0L;
        if (segmentTimeline != null)
            attrValue = ((TimelineSegment) segmentTimeline.get((int) (index - startNumber))).startTime;
        else
            attrValue = (index - startNumber) * duration;

        String urlString = mediaTemplate.buildUrl(cz.format.id, index, cz.format.bitrate, attrValue);
        return new UriRange(0L, -1L, urlString);
    }
}
