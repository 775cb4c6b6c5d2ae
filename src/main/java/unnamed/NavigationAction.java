/*
 * Lets NavDirections read its arguments from toBundle, so implementers write only actionId and
 * toBundle.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

/** A navigation action: its action id and the arguments it carries. */
public interface NavigationAction extends NavDirections {
    Bundle toBundle();

    @Override
    default Bundle getArguments() {
        return toBundle();
    }
}
