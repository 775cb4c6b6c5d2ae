/*
 * Matches only direct children of the root by id, never deeper views; the first child in index
 * order wins, and a root that is not a ViewGroup gives null.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Finds a direct child of a binding's root by id, as view bindings do. */
public final class ViewLookup {
    private ViewLookup() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getId() == id) {
                // The cast is unchecked, so a child of the wrong type fails only where the caller
                // assigns the result.
                return (T) child;
            }
        }
        return null;
    }
}
