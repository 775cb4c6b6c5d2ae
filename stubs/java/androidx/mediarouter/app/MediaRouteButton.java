/*
 * setRouteSelector ignores the selector, unlike the library's, which stores it and refreshes the
 * button.
 */
package androidx.mediarouter.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * Stand-in for the media router's cast button (the library is not served): a plain button. With no
 * Cast device here it has no routes to show, so the route selector it is given is not kept.
 */
public class MediaRouteButton extends ImageButton {
    public MediaRouteButton(Context context) {
        super(context);
    }

    public MediaRouteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRouteSelector(Object selector) {
    }
}
