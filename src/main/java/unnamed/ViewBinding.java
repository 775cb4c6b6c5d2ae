/*
 * Exposes an inflated layout through its root view.
 */
package unnamed;

import android.view.View;

/** A layout's views as a class: its root view. */
public interface ViewBinding {
    View getRoot();
}
