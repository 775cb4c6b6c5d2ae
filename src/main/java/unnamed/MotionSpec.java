package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.Log;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

/**
 * MotionSpec holds a collection of {@link AnimationTiming}
 * and {@link PropertyValuesHolder} values, keyed by property name.
 * These values are loaded via a {@link Context} from a resource id.
 */
public final class MotionSpec {

    private static final String TAG = "MotionSpec";

    /**
     * Both maps are keyed by the ObjectAnimator's property name. Only timings take part in equals
     * and hashCode.
     */
    public final SimpleArrayMap timings = new SimpleArrayMap(0);
    public final SimpleArrayMap propertyValuesHolders = new SimpleArrayMap(0);

    /**
     * Creates MotionSpec from {@code context} and {@code id}. The {@code id} is the animator
     * resource id. Returns null if the resource can't be loaded.
     *
     * @param context The context to load the animator against.
     * @param id      The resource id of the animator to load.
     */
    public static MotionSpec fromResource(Context context, int id) {
        // Any exception is logged and turned into null, including one thrown from fromAnimators
        // for a rejected child.
        try {
            Animator animator = AnimatorInflater.loadAnimator(context, id);
            // Only the set's direct children are used. A nested AnimatorSet is not an
            // ObjectAnimator, so fromAnimators rejects it and this method returns null.
            if (animator instanceof AnimatorSet) {
                ArrayList<Animator> childAnimatorList = ((AnimatorSet) animator).getChildAnimations();
                return fromAnimators(childAnimatorList);
            } else if (animator != null) {
                ArrayList<Animator> animatorList = new ArrayList<>();
                animatorList.add(animator);
                return fromAnimators(animatorList);
            } else {
                return null;
            }
        } catch (Exception exception) {
            Log.w(TAG, "Can't load animation resource ID #0x" + Integer.toHexString(id),
                    exception);
            return null;
        }
    }

    /**
     * Every entry must be an ObjectAnimator. An empty list yields a spec with both maps empty.
     */
    public static MotionSpec fromAnimators(ArrayList<Animator> animatorList) {
        MotionSpec motionSpec = new MotionSpec();
        int count = animatorList.size();
        for (int i = 0; i < count; i++) {
            Animator animator = animatorList.get(i);
            if (!(animator instanceof ObjectAnimator)) {
                Failures.illegalArgument(animator, "Animator must be an ObjectAnimator: ");
                return null;
            }
            ObjectAnimator objectAnimator = (ObjectAnimator) animator;
            String propertyName = objectAnimator.getPropertyName();
            PropertyValuesHolder[] values = objectAnimator.getValues();
            motionSpec.propertyValuesHolders.put(propertyName, values);
            // This is the same name as propertyName, so each property's values and timing share
            // one key.
            String timingPropertyName = objectAnimator.getPropertyName();
            long startDelay = objectAnimator.getStartDelay();
            long duration = objectAnimator.getDuration();
            TimeInterpolator interpolator = objectAnimator.getInterpolator();
            AnimationTiming timing = new AnimationTiming();
            // Defaults, then overwritten with the animator's repeat settings.
            timing.repeatCount = 0;
            timing.repeatMode = 1;
            timing.delay = startDelay;
            timing.duration = duration;
            timing.interpolator = interpolator;
            timing.repeatCount = objectAnimator.getRepeatCount();
            timing.repeatMode = objectAnimator.getRepeatMode();
            motionSpec.timings.put(timingPropertyName, timing);
        }
        return motionSpec;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MotionSpec)) {
            return false;
        }

        // propertyValuesHolders are ignored, so specs with equal timings but different values
        // compare equal. This is consistent with hashCode.
        return timings.equals(((MotionSpec) o).timings);
    }

    @Override
    public int hashCode() {
        return timings.hashCode();
    }

    @Override
    public String toString() {
        return "\n" + getClass().getName() + '{'
                + Integer.toHexString(System.identityHashCode(this))
                + " timings: " + timings
                + "}\n";
    }
}
