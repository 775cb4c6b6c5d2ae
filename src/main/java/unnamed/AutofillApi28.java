/*
 * Forwards the API 28 ViewStructure call that caps a text field's length, kept apart from the API
 * 26 forwarders.
 */
package unnamed;

import android.view.ViewStructure;

/** The API 28 autofill calls on a ViewStructure that Compose's autofill makes. */
public final class AutofillApi28 {
    private AutofillApi28() {}

    public static void setMaxTextLength(ViewStructure structure, int length) {
        structure.setMaxTextLength(length);
    }
}
