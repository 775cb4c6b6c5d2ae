/*
 * Keeps one platform AutofillValue in a final field, so the reference stays fixed after
 * construction.
 */
package unnamed;

import android.view.autofill.AutofillValue;

/** Compose's FillableData on Android: the autofill value a node holds. */
public final class FillableData {
    public final AutofillValue autofillValue;

    public FillableData(AutofillValue autofillValue) {
        this.autofillValue = autofillValue;
    }
}
