/*
 * Reads fontWeightAdjustment from the context's current configuration; the field exists only from
 * API 31, so callers need API 31 or later.
 */
package unnamed;

import android.content.Context;

/** API 31's font weight adjustment of the user's configuration. */
public final class FontWeightApi31 {
    public static final FontWeightApi31 INSTANCE = new FontWeightApi31();

    private FontWeightApi31() {}

    public int adjustment(Context context) {
        return context.getResources().getConfiguration().fontWeightAdjustment;
    }
}
