package androidx.mediarouter.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * Stand-in for the media router's cast button (the library is not served): a plain button that
 * holds the route selector it is given. With no Cast device here it has no routes to show.
 */
public class MediaRouteButton extends ImageButton {
    private Object routeSelector;

    public MediaRouteButton(Context context) {
        super(context);
    }

    public MediaRouteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRouteSelector(Object selector) {
        routeSelector = selector;
    }

    public Object getRouteSelector() {
        return routeSelector;
    }
}
