/*
 * Contract for binding to a View, with separate unbind and dispose steps.
 */
package unnamed;

import android.view.View;

public interface ViewBinder {
    void bindView(View view);

    void dispose();

    void unbind();
}
