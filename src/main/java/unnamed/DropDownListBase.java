/*
 * A ListView that can claim focus. With hijackFocus set, all three focus queries answer true
 * whatever the real focus is. Otherwise each one defers to ListView.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;

/** The list view of a drop-down popup. hijackFocus: the list shows a selection while it has no focus. */
public class DropDownListBase extends ListView {
    public final boolean hijackFocus;

    public DropDownListBase(Context context, boolean hijackFocus) {
        // Passes no attribute set and uses appcompat's drop-down list style as the default style
        // attribute.
        super(context, null, androidx.appcompat.R.attr.dropDownListViewStyle);
        this.hijackFocus = hijackFocus;
    }

    @Override
    public boolean hasFocus() {
        return hijackFocus || super.hasFocus();
    }

    @Override
    public boolean isFocused() {
        return hijackFocus || super.isFocused();
    }

    @Override
    public boolean hasWindowFocus() {
        return hijackFocus || super.hasWindowFocus();
    }
}
