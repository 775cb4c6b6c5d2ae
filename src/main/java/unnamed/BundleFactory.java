/*
 * Turns its own ValuePair array into Kotlin Pairs and hands them to androidx's bundleOf.
 */
package unnamed;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;

/** Makes Bundles (androidx.core's bundleOf). */
public final class BundleFactory {
    private BundleFactory() {
    }

    /** A Bundle holding each pair's second under its first, which is the key. */
    public static Bundle bundleOf(ValuePair... pairs) {
        Pair[] entries = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            // first is cast to String, so a pair whose first is not a String throws
            // ClassCastException before any Bundle is built.
            entries[i] = new Pair((String) pairs[i].first, pairs[i].second);
        }
        return BundleKt.bundleOf(entries);
    }
}
