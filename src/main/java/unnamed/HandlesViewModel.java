/*
 * Keeps the saved-state handles inside a ViewModel, so they last as long as the store that holds
 * it.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps the saved-state handles of a view model store owner, by key. */
public final class HandlesViewModel extends ViewModel {
    public static final String KEY = "androidx.lifecycle.internal.SavedStateHandlesVM";

    /** The handles by key (SavedHandle values). */
    public final Map handles = new LinkedHashMap();
}
