/*
 * Holds one wheel scroll amount together with its time and an apply-immediately flag. plus merges
 * two deltas, and equals, hashCode and toString cover all three fields, using PointOffset helpers
 * for value.
 */
package unnamed;

public final class MouseWheelDelta {
    public final long value;
    public final long timeMillis;
    public final boolean shouldApplyImmediately;

    public MouseWheelDelta(long value, long timeMillis, boolean shouldApplyImmediately) {
        this.value = value;
        this.timeMillis = timeMillis;
        this.shouldApplyImmediately = shouldApplyImmediately;
    }

    /**
     * Adds the values through PointOffset.plus and keeps the later of the two times, but takes
     * shouldApplyImmediately from this delta only. Example: times 100 and 140 merge to 140.
     */
    public final MouseWheelDelta plus(MouseWheelDelta other) {
        long value = PointOffset.plus(this.value, other.value);
        long timeMillis = Math.max(this.timeMillis, other.timeMillis);

        return new MouseWheelDelta(value, timeMillis, shouldApplyImmediately);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof MouseWheelDelta)) return false;

        MouseWheelDelta mouseWheelDelta = (MouseWheelDelta) other;

        return PointOffset.areEqual(this.value, mouseWheelDelta.value) &&
                this.timeMillis == mouseWheelDelta.timeMillis &&
                this.shouldApplyImmediately == mouseWheelDelta.shouldApplyImmediately;
    }

    @Override
    public int hashCode() {
        int result = PointOffset.hash(this.value);
        result = result * 31 + Long.hashCode(this.timeMillis);
        // 1231 and 1237 are the hashes Boolean.hashCode gives for true and false.
        result = result * 31 + (shouldApplyImmediately ? 1231 : 1237);
        return result;
    }

    @Override
    public String toString() {
        return "MouseWheelScrollDelta(value=" + PointOffset.format(value)
                + ", timeMillis=" + timeMillis
                + ", shouldApplyImmediately=" + shouldApplyImmediately + ")";
    }
}
