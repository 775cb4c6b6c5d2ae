/*
 * A plain mutable holder, so readers must check for null.
 */
package unnamed;

import android.app.Activity;

/** Holds the activity in front, for code that needs one but outlives it; null when none. */
public final class ActivityHolder {
    public Activity activity;
}
