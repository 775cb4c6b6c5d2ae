/*
 * Searches each child's subtree in child order and returns the first match; the root itself is
 * never matched, and a root that is not a ViewGroup gives null.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Finds a view of a binding by id below the binding's root, as view bindings do. */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            // findViewById checks the child itself and then its descendants.
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
