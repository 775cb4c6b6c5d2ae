/*
 * Turns a nanosecond timeout into a deadline. Long.MAX_VALUE and Long.MIN_VALUE become a saturated
 * time mark, and any other timeout is offset from the current monotonic clock reading.
 */
package unnamed;

import kotlin.time.DurationUnit;

public abstract class Timestamps implements Comparable {
    public static long deadline(long timeout) {
        long now = MonotonicClock.read();
        DurationUnit unit = DurationUnit.NANOSECONDS;
        // true when timeout is Long.MAX_VALUE or Long.MIN_VALUE
        if ((1L | timeout - 1L) == Long.MAX_VALUE) {
            return TimeMarks.create(TimeMath.saturate(timeout));
        } else {
            return TimeMath.offset(now, timeout, unit);
        }
    }
}
