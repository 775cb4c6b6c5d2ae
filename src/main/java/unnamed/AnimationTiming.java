/*
 * Mutable value object for one property's animation timing, with equals, hashCode and toString for
 * comparing and logging it.
 */
package unnamed;

import android.animation.TimeInterpolator;

/** The timing of one animated property: delay, duration, interpolator and repeats. */
public final class AnimationTiming {
    public long delay;
    public long duration;
    public TimeInterpolator interpolator;
    public int repeatCount;
    public int repeatMode;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AnimationTiming)) {
            return false;
        }
        AnimationTiming t = (AnimationTiming) o;
        // Interpolators count as equal when both are null or share a class, so two instances of
        // one class with different settings compare equal.
        return delay == t.delay && duration == t.duration && repeatCount == t.repeatCount && repeatMode == t.repeatMode
                && (interpolator == null ? t.interpolator == null
                        : t.interpolator != null && interpolator.getClass() == t.interpolator.getClass());
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(delay) * 31 + Long.hashCode(duration);
        // Hashes the interpolator's class, matching equals, so equal objects get equal hashes.
        result = result * 31 + (interpolator == null ? 0 : interpolator.getClass().hashCode());
        return (result * 31 + repeatCount) * 31 + repeatMode;
    }

    @Override
    public String toString() {
        // Wrapped in newlines and tagged with the identity hash, so separate but equal objects
        // print apart.
        return "\n" + getClass().getName() + '{' + Integer.toHexString(System.identityHashCode(this)) + " delay: " + delay
                + " duration: " + duration + " interpolator: " + interpolator + " repeatCount: " + repeatCount
                + " repeatMode: " + repeatMode + "}\n";
    }
}
